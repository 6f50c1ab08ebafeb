/*
 * Bootstrap step that handles license command-line options and otherwise validates the installed
 * license on a background thread. configure either installs, uninstalls or verifies a key, prints
 * the result and returns false, or starts validation and returns true. await then blocks on a
 * static future that the validation thread completes, turning a failure into a
 * BootstrapConfigurationException with code 1. The validation result also sets the bypass flag in
 * MuleLicenseUtils, and dispose cancels the future to end the wait.
 */
package com.garletia.mule.runtime.module.reboot;

import com.garletia.licm.EnterpriseLicenseKey;
import com.garletia.licm.LicenseKeyException;
import com.garletia.licm.LicenseManagementFactory;
import com.garletia.licm.impl.MuleLicenseInterrupter;
import com.garletia.mule.runtime.core.api.license.MuleLicenseUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.function.Supplier;

import org.apache.commons.cli.CommandLine;
import org.mule.runtime.module.reboot.internal.BootstrapConfigurationException;
import org.mule.runtime.module.reboot.internal.BootstrapConfigurer;

public class LicenseCheckBootstrapConfigurer implements BootstrapConfigurer {

  /**
   * Static, so every instance shares it and it completes at most once per process; a later
   * complete call is ignored.
   */
  private static final CompletableFuture<EnterpriseLicenseKey> LICENSE_VALIDATION = new CompletableFuture<>();

  private final String testingModePropertyName;
  private final CommandLine commandLine;

  /**
   * Volatile so a dispose call from another thread is seen by the await loop.
   */
  private volatile boolean disposeRequested = false;

  public LicenseCheckBootstrapConfigurer(String testingModePropertyName, CommandLine commandLine) {
    this.testingModePropertyName = testingModePropertyName;
    this.commandLine = commandLine;
  }

  @Override
  public boolean configure() throws BootstrapConfigurationException {
    try {
      return handleLicenseKey(commandLine);
    } catch (Exception e) {
      throw new BootstrapConfigurationException(1, e);
    }
  }

  @Override
  public void await() throws BootstrapConfigurationException {
    // Startup never waits here in testing mode, though the validation thread still runs and sets
    // the bypass flag.
    if (isTestingMode()) {
      return;
    }

    // An interrupt is swallowed and the wait resumes until dispose is requested; dispose also
    // cancels the future, which makes get throw an unchecked CancellationException that leaves
    // this method.
    while (!disposeRequested) {
      try {
        LICENSE_VALIDATION.get();
        return;
      } catch (ExecutionException e) {
        // Reports the validation thread's own exception, such as the bare LicenseKeyException set
        // when validate returned null.
        throw new BootstrapConfigurationException(1, e.getCause());
      } catch (InterruptedException e) {
      }
    }
  }

  @Override
  public void dispose() {
    this.disposeRequested = true;
    // Cancelling completes the future, so a later result from the validation thread has no effect;
    // the true argument does not interrupt that thread.
    LICENSE_VALIDATION.cancel(true);
    MuleLicenseInterrupter.dispose();
  }

  private boolean handleLicenseKey(CommandLine commandLine) throws LicenseKeyException, IOException {
    // Each get call builds a new handler, only in the branch that needs one and, for plain
    // startup, on the validation thread.
    Supplier<LicenseKeyHandler> licenseKeyHandler = LicenseKeyHandler::new;
    // Options are checked in this order, so if several are given only the first of install,
    // uninstall and verify is applied.
    if (commandLine.hasOption("installLicense")) {
      String keyRequestFile = commandLine.getOptionValue("installLicense");
      File keyRequest = new File(keyRequestFile);
      // A missing file is rejected before any key is created; configure wraps the IOException with
      // code 1.
      if (!keyRequest.exists()) {
        throw new IOException("License key file - " + keyRequestFile + " not found!");
      }
      EnterpriseLicenseKey key = LicenseManagementFactory.getInstance().createLicenseKey("mule-ee");
      key.setLicenseKeyFile(keyRequestFile);
      final EnterpriseLicenseKey newKey = licenseKeyHandler.get().install(key);
      System.out.println();
      System.out.println("Installed license key.");
      System.out.println(newKey);
      System.out.println();
      return false;
    } else if (commandLine.hasOption("unInstallLicense")) {
      licenseKeyHandler.get().unInstall();
      System.out.println();
      System.out.println("Uninstalled license key.");
      System.out.println();
      return false;
    } else if (commandLine.hasOption("verifyLicense")) {
      System.out.println();
      System.out.println("Valid license key --> " + licenseKeyHandler.get().validate());
      System.out.println();
      return false;
    } else {
      validateLicense(licenseKeyHandler);
    }
    return true;
  }

  /**
   * Returns at once; the result reaches await only through LICENSE_VALIDATION.
   */
  private void validateLicense(Supplier<LicenseKeyHandler> licenseKeyHandler) {
    // Validate asynchronously
    new Thread(() -> doValidateLicense(licenseKeyHandler)).start();
  }

  private void doValidateLicense(Supplier<LicenseKeyHandler> licenseKeyHandler) {
    try {
      final EnterpriseLicenseKey key = licenseKeyHandler.get().validate();
      // A null key counts as failure.
      if (key != null) {
        // Testing mode forces the bypass on whatever the key says; otherwise the bypass follows
        // whether the key is an evaluation key.
        if (isTestingMode()) {
          MuleLicenseUtils.setIsBypassLicenseCheck(true);

          System.out.println();
          System.out.println("Running Mule in testing mode");
          System.out.println();
        } else {
          MuleLicenseUtils.setIsBypassLicenseCheck(key.isEvaluation());

          System.out.println();
          System.out.println("Valid license key --> " + key);
          System.out.println();
        }

        LICENSE_VALIDATION.complete(key);
      } else {
        LICENSE_VALIDATION.completeExceptionally(new LicenseKeyException());
      }
    } catch (Exception e) {
      // Failures go to the future instead of ending the thread silently, so await can report them.
      LICENSE_VALIDATION.completeExceptionally(e);
    }
  }

  private boolean isTestingMode() {
    // Only the property's presence matters; any value turns testing mode on.
    return System.getProperty(testingModePropertyName) != null;
  }

}
