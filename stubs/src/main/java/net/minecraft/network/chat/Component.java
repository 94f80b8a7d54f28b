// Stand-in for Minecraft's Component and MutableComponent: a literal or a translated text; the console prints plain text, so no style is kept.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class Component {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) { this.text = text; this.translatable = translatable; }
    public static Component m_237113_(String text) { return new Component(text, false); }
    public static Component m_237115_(String key) { return new Component(key, true); }
    public Component m_130940_(ChatFormatting format) { return this; }
    public String getString() { return translatable ? Language.getOrDefault(text) : text; }
}
