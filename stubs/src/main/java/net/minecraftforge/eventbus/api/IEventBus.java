// Stand-in for Minecraft/Forge, which cannot be had here: an event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
	private record Listener(Class<?> type, Consumer<Event> handler) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	public <T extends Event> void addListener(Class<T> type, Consumer<T> handler) {
		listeners.add(new Listener(type, event -> handler.accept(type.cast(event))));
	}

	/** Subscribes the class's static @SubscribeEvent methods, each to the events its parameter accepts. */
	public void register(Class<?> target) {
		for (Method method : target.getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
				listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, event)));
		}
	}

	private static void invoke(Method method, Event event) {
		try {
			method.invoke(null, event);
		} catch (InvocationTargetException exception) {
			throw exception.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(exception.getCause());
		} catch (IllegalAccessException exception) {
			throw new RuntimeException(exception);
		}
	}

	/**
	 * Calls the matching listeners in the order they were added and returns nothing, unlike Forge,
	 * which orders listeners by priority and reports cancellation.
	 */
	public void post(Event event) {
		for (Listener listener : List.copyOf(listeners)) {
			if (listener.type().isInstance(event))
				listener.handler().accept(event);
		}
	}
}
