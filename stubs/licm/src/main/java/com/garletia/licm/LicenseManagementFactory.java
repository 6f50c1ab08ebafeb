// Stand-in for the license manager's factory.
package com.garletia.licm;

import com.garletia.licm.impl.MuleLicenseKey;

public class LicenseManagementFactory {

  public static LicenseManagementFactory getInstance() {
    return new LicenseManagementFactory();
  }

  public EnterpriseLicenseKey createLicenseKey(String product) {
    return new MuleLicenseKey();
  }

  public LicenseManager createLicenseManager(String product) {
    return new LicenseManager();
  }
}
