/*
 * Stand-in for WFC (com.ms.wfc.core.ResourceManager) over Swing. The forms' images are not part of
 * the project, so every key gives a blank icon as a placeholder.
 */
package com.ms.wfc.core;

import com.ms.wfc.ui.Icon;

public class ResourceManager implements IResourceManager {
	public ResourceManager(Object owner, String name) {
	}

	public Object getObject(String key) {
		return new Icon();
	}
}
