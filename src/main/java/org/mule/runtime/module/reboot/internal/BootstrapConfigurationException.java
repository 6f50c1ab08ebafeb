/*
 * Failure of a bootstrap configurer that carries the process exit status; the bootstrap prints the
 * message and exits with that status.
 */
package org.mule.runtime.module.reboot.internal;

public class BootstrapConfigurationException extends Exception {

  private final int status;

  public BootstrapConfigurationException(int status, String message, Throwable cause) {
    super(message, cause);
    this.status = status;
  }

  public BootstrapConfigurationException(int status, Throwable cause) {
    super(cause);
    this.status = status;
  }

  public int getStatus() {
    return status;
  }
}
