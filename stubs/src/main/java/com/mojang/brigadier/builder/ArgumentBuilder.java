// Stand-in for Brigadier's ArgumentBuilder: a node of the command tree, its children and its command.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Command<S> command;

    ArgumentBuilder(String name) { this.name = name; }

    /**
     * Children with the same name stay apart here; Brigadier merges them into one node.
     */
    @SuppressWarnings("unchecked")
    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return (T) this; }

    @SuppressWarnings("unchecked")
    public T executes(Command<S> command) { this.command = command; return (T) this; }
    public String getName() { return name; }
    public List<ArgumentBuilder<S, ?>> getChildren() { return children; }
    public Command<S> getCommand() { return command; }

    // the value this node reads from the word, or null when the word does not fit it
    public abstract Object read(String word) throws CommandSyntaxException;
}
