/*
 * Stand-in for WFC (com.ms.wfc.app.Application) over Swing: run shows a form and returns when it
 * is closed or exit is called; exit closes the running forms (through onClosing) and does not end
 * the Java machine. run is called from the program's own thread, as the host calls bcadmain.
 */
package com.ms.wfc.app;

import com.ms.wfc.core.Event;
import com.ms.wfc.core.EventHandler;
import com.ms.wfc.ui.Form;

import java.util.ArrayList;
import java.util.List;

public class Application {
	private static final List<Form> running = new ArrayList<>();

	private static final class Waiter {
		private boolean done;

		private synchronized void closed(Object sender, Event e) {
			done = true;
			notifyAll();
		}

		private synchronized void await() {
			while (!done) {
				try {
					wait();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	public static void run(Form form) {
		Waiter waiter = new Waiter();
		form.addOnClosed(new EventHandler(waiter, "closed"));
		synchronized (running) {
			running.add(form);
		}
		try {
			form.show();
			waiter.await();
		} finally {
			synchronized (running) {
				running.remove(form);
			}
		}
	}

	public static void exit() {
		List<Form> forms;
		synchronized (running) {
			forms = new ArrayList<>(running);
		}
		for (Form form : forms) {
			form.close();
			form.dispose();
		}
	}
}
