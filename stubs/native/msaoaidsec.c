/* Stand-in for the MSA OAID SDK's native library libmsaoaidsec.so: empty, so that
   System.loadLibrary("msaoaidsec") in SoraApplication succeeds on this machine. */
