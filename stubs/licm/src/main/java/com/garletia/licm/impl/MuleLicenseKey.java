// Stand-in for the license manager's key of the runtime.
package com.garletia.licm.impl;

import com.garletia.licm.EnterpriseLicenseKey;

public class MuleLicenseKey extends EnterpriseLicenseKey {

  public void setEvaluation(boolean evaluation) {
    this.evaluation = evaluation;
  }
}
