/* Stand-in for the handwriting recognition library's native library libhwr, which the emoji
   drawing screen loads (System.loadLibrary("hwr")) before it starts its recognizer. Its recognizer
   is the Java stand-in SingleCharRecognizerJNI, which calls no native code, so this library holds
   nothing. The build compiles it with the machine's gcc into target/native, the test JVM's
   java.library.path. */
