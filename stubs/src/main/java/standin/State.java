// Stand-in for the server: the state behind an entity, its equipment or the console, kept as named properties.
package standin;

import java.lang.reflect.*;
import java.util.*;

/**
 * Answers interface calls from a map: setX stores X, other calls read it back, so unset properties
 * give null, or a NullPointerException where the return type is primitive.
 */
public class State implements InvocationHandler {
    public final Map<String, Object> properties = new HashMap<>();
    public final List<String> messages = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static <T> T make(Class<T> type, Object... pairs) {
        State state = new State();
        for (int i = 0; i < pairs.length; i += 2) {
            state.properties.put((String) pairs[i], pairs[i + 1]);
        }
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, state);
    }

    public static State of(Object proxy) {
        return (State) Proxy.getInvocationHandler(proxy);
    }

    // setX(value) keeps X; getX() and isX() read it back
    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        switch (name) {
            case "addPotionEffect":
                return ((Collection<Object>) properties.get("ActivePotionEffects")).add(args[0]);
            case "sendMessage":
            case "sendRawMessage":
                return messages.add((String) args[0]);
            default:
                if (name.startsWith("set")) {
                    return properties.put(name.substring(3), args[0]);
                }
                return properties.get(name.substring(name.startsWith("is") ? 2 : 3));
        }
    }
}
