/*
 * Gathers the URLs of the .jar files directly inside each folder that subclasses add, folder by
 * folder in the order added, for a class loader.
 */
package org.mule.runtime.module.reboot.internal;

import java.io.File;
import java.io.UncheckedIOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MuleClassPathConfig {

  private final List<URL> urls = new ArrayList<>();

  protected void addJars(File folder) {
    File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
    // A missing folder makes listFiles return null, so it adds nothing.
    for (int i = 0; jars != null && i < jars.length; i++) {
      try {
        urls.add(jars[i].toURI().toURL());
      } catch (MalformedURLException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  public URL[] getURLs() {
    return urls.toArray(new URL[0]);
  }
}
