/*
 * Stand-in for the native game (libgame.so: the Cocos2d-x engine with the game), which is not
 * part of this project. It implements the two natives that the Java bridges call and prints,
 * through Java's System.out, the text that the game received.
 */
#include <jni.h>

static void print(JNIEnv *env, const char *what, jbyteArray params) {
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, stringClass, "<init>", "([BLjava/lang/String;)V");
    jstring text = (*env)->NewObject(env, stringClass, init, params, (*env)->NewStringUTF(env, "UTF-8"));
    jmethodID concat = (*env)->GetMethodID(env, stringClass, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring line = (*env)->CallObjectMethod(env, (*env)->NewStringUTF(env, what), concat, text);

    jclass systemClass = (*env)->FindClass(env, "java/lang/System");
    jobject out = (*env)->GetStaticObjectField(env, systemClass,
            (*env)->GetStaticFieldID(env, systemClass, "out", "Ljava/io/PrintStream;"));
    jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, println, line);
}

JNIEXPORT void JNICALL Java_com_cytevan_business_ClickHelper_nativeSetOnlineParam(JNIEnv *env, jclass clazz, jbyteArray params) {
    print(env, "game: online param ", params);
}

JNIEXPORT void JNICALL Java_com_cytevan_business_ScoreWallHelper_nativeSetScoreWallResult(JNIEnv *env, jclass clazz, jbyteArray params) {
    print(env, "game: score wall result ", params);
}
