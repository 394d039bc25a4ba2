/*
 * Stand-in for the app's native library "ndkexample", which the first commit does not hold: the
 * build makes it for this machine's processor, so that MyApp's System.loadLibrary finds it.
 * It decodes nothing: NativeManager.getText returns empty text.
 */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_dortanix_iphonelauncher_p019ui_main_meme_NativeManager_getText(JNIEnv *env, jclass type, jstring text) {
    return (*env)->NewStringUTF(env, "");
}
