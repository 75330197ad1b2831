/*
 * Stand-in for WFC (com.ms.wfc.core.EventHandler) over Swing: a delegate built from a target and
 * the name of its method (sender, event), which may be private, called by reflection. The other
 * handler types of the stand-in extend it.
 */
package com.ms.wfc.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class EventHandler {
	private final Object target;
	private final Method method;

	public EventHandler(Object target, String methodName) {
		this.target = target;
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.getName().equals(methodName) && m.getParameterCount() == 2) {
					m.setAccessible(true);
					this.method = m;
					return;
				}
			}
		}
		throw new IllegalArgumentException("No handler " + methodName + " in " + target.getClass());
	}

	public final void invoke(Object sender, Event e) {
		try {
			method.invoke(target, sender, e);
		} catch (IllegalAccessException x) {
			throw new IllegalStateException(x);
		} catch (InvocationTargetException x) {
			Throwable cause = x.getCause();
			if (cause instanceof RuntimeException) throw (RuntimeException) cause;
			if (cause instanceof Error) throw (Error) cause;
			throw new IllegalStateException(cause);
		}
	}
}
