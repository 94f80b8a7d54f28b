// Stand-in for Brigadier's RequiredArgumentBuilder: a node reading an argument of its type.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final ArgumentType<T> type;

    public RequiredArgumentBuilder(String name, ArgumentType<T> type) { super(name); this.type = type; }

    @Override
    public Object read(String word) throws CommandSyntaxException { return type.parse(word); }
}
