// Stand-in for Brigadier's CommandDispatcher: walks the literal and argument nodes of a typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }
    public List<ArgumentBuilder<S, ?>> getRoots() { return roots; }

    /**
     * Takes the first node whose read accepts a word, with no backtracking and spaces as the only
     * separator; Brigadier weighs every branch and reads quoted strings.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> nodes = roots;
        Map<String, Object> arguments = new HashMap<>();
        Command<S> command = null;
        for (String word : input.trim().split(" +")) {
            ArgumentBuilder<S, ?> match = null;
            for (ArgumentBuilder<S, ?> node : nodes) {
                Object value = node.read(word);
                if (value != null) { match = node; arguments.put(node.getName(), value); break; }
            }
            if (match == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            nodes = match.getChildren();
            command = match.getCommand();
        }
        if (command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return command.run(new CommandContext<>(source, arguments));
    }
}
