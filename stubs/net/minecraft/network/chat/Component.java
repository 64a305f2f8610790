// Stand-in for Minecraft's Component: literal or translatable text, resolved through the lang entries the host loaded.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class Component {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String text;
    private final Object[] args;

    private Component(String text, Object[] args) { this.text = text; this.args = args; }

    public static Component m_237113_(String text) { return new Component(text, null); }

    public static Component m_237115_(String key) { return new Component(key, new Object[0]); }

    public static Component m_237110_(String key, Object... args) { return new Component(key, args); }

    public String getString() {
        if (args == null) return text;
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(Locale.ROOT, LANG.getOrDefault(text, text), resolved);
    }
}
