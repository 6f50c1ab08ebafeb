// Stand-in for the license manager: like a license server, it refuses every key.
package com.garletia.licm;

public class LicenseManager {

  public EnterpriseLicenseKey install(EnterpriseLicenseKey key, String product) throws LicenseKeyException {
    throw new LicenseKeyException("License key refused for " + product);
  }

  // No key was installed, so none is removed.
  public void unInstall(String product) {}

  public EnterpriseLicenseKey validate(String product) throws LicenseKeyException {
    throw new LicenseKeyException("No valid license key for " + product);
  }
}
