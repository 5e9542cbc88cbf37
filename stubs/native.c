/* Stand-in for the Unity engine's native libraries libmono and libexecdll: the build compiles
   this empty file into both, so that SdkApplication's System.loadLibrary calls find them. */
