// Stand-in for Brigadier's LiteralArgumentBuilder: a node matching one word.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String literal) { super(literal); }

    @Override
    public Object read(String word) { return word.equals(getName()) ? word : null; }
}
