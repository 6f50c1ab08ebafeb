// Stand-in for the license manager: like a license server, it refuses every key.
module com.garletia.licm {
  exports com.garletia.licm;
  exports com.garletia.licm.impl;
}
