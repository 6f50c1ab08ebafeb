// Stand-in for the runtime's container, a whole host program not rebuilt here: its start tells
// where it was loaded from and the license state.
package org.mule.runtime.module.launcher;

import com.garletia.mule.runtime.core.api.license.MuleLicenseUtils;
import com.garletia.mule.runtime.core.api.license.NoValidLicenseFoundException;

import org.mule.runtime.module.reboot.api.MuleContainer;

public class DefaultMuleContainer implements MuleContainer {

  @Override
  public void start() {
    System.out.println("Container started from " + getClass().getProtectionDomain().getCodeSource().getLocation());
    try {
      System.out.println("Evaluation license: " + MuleLicenseUtils.getLicense().isEvaluation());
    } catch (NoValidLicenseFoundException e) {
      System.out.println(e.getMessage());
    }
  }
}
