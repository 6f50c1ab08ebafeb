/*
 * The bootstrap's factory loads it by reflection and then calls start on it.
 */
package org.mule.runtime.module.reboot.api;

public interface MuleContainer {

  void start();
}
