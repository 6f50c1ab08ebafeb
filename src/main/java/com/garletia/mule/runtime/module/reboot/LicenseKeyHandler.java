/*
 * Sends installing, uninstalling and validating of the key to one license manager, created with
 * the handler, always under the same product name. Install and validate return the key the manager
 * gives back and pass on any refusal as LicenseKeyException.
 */
package com.garletia.mule.runtime.module.reboot;

import com.garletia.licm.EnterpriseLicenseKey;
import com.garletia.licm.LicenseKeyException;
import com.garletia.licm.LicenseManagementFactory;
import com.garletia.licm.LicenseManager;

public class LicenseKeyHandler {

  private static final String MULE_EE_LICENSE = "mule-ee";

  private final LicenseManager licenseManager = LicenseManagementFactory.getInstance().createLicenseManager(MULE_EE_LICENSE);

  public EnterpriseLicenseKey install(EnterpriseLicenseKey key) throws LicenseKeyException {
    return licenseManager.install(key, MULE_EE_LICENSE);
  }

  public void unInstall() {
    licenseManager.unInstall(MULE_EE_LICENSE);
  }

  public EnterpriseLicenseKey validate() throws LicenseKeyException {
    return licenseManager.validate(MULE_EE_LICENSE);
  }
}
