// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Component {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) { this.text = text; this.args = args; }

    public static Component m_237113_(String text) { return new Component(text, null); }

    public static Component m_237115_(String key) { return m_237110_(key); }

    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        if (args == null) return text;
        Object[] resolved = args.clone();
        for (int i = 0; i < args.length; i++) if (args[i] instanceof Component c) resolved[i] = c.getString();
        // String.format accepts any specifier; Minecraft's translation handles only %s, %n$s and
        // %%.
        return String.format(Locale.ROOT, LANG.getOrDefault(text, text), resolved);
    }
}
