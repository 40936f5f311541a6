/*
 * Stand-in for the native library libfeltlogg (the Go library that the program loads with JNA in
 * feltlogger/datasources/go/init/GoNativeBridge.kt). It exports the five functions of GoNative and
 * hands each call to the JVM class feltloggstub.NativeEntry, which does the work (stubs/feltloggstub).
 * The callbacks arrive as function pointers; their addresses go to the JVM side, which calls them
 * through JNA.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define ENTRY_CLASS "feltloggstub/NativeEntry"

static JNIEnv *env_for_call(void) {
    JavaVM *vm;
    jsize count = 0;
    if (JNI_GetCreatedJavaVMs(&vm, 1, &count) != JNI_OK || count == 0) return NULL;
    JNIEnv *env = NULL;
    if ((*vm)->GetEnv(vm, (void **)&env, JNI_VERSION_1_8) == JNI_EDETACHED) {
        (*vm)->AttachCurrentThread(vm, (void **)&env, NULL);
    }
    return env;
}

static jclass entry_class(JNIEnv *env) {
    jclass cls = (*env)->FindClass(env, ENTRY_CLASS);
    if (cls == NULL) (*env)->ExceptionDescribe(env);
    return cls;
}

static jstring jstr(JNIEnv *env, const char *s) {
    return (*env)->NewStringUTF(env, s == NULL ? "" : s);
}

/* The returned text stays valid until the next call on the same thread; JNA copies it at once. */
static __thread char *last_result = NULL;

static char *keep_result(JNIEnv *env, jstring result) {
    free(last_result);
    last_result = NULL;
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    if (result == NULL) {
        last_result = strdup("");
        return last_result;
    }
    const char *chars = (*env)->GetStringUTFChars(env, result, NULL);
    last_result = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, result, chars);
    (*env)->DeleteLocalRef(env, result);
    return last_result;
}

char *InitAndStartMobileNative(char *goFolder, char *environment, char *releaseType, char *buildNumber,
                               char *language, void *logCallback, void *eventCallback,
                               void *locationCallback, char *localServerBootstrap) {
    JNIEnv *env = env_for_call();
    if (env == NULL) return "";
    jclass cls = entry_class(env);
    if (cls == NULL) return "";
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "initAndStart",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;JJJLjava/lang/String;)Ljava/lang/String;");
    jstring result = (jstring)(*env)->CallStaticObjectMethod(env, cls, m,
        jstr(env, goFolder), jstr(env, environment), jstr(env, releaseType), jstr(env, buildNumber),
        jstr(env, language), (jlong)(intptr_t)logCallback, (jlong)(intptr_t)eventCallback,
        (jlong)(intptr_t)locationCallback, jstr(env, localServerBootstrap));
    return keep_result(env, result);
}

char *DoNative(char *methodName, char *input, int inputLen) {
    JNIEnv *env = env_for_call();
    if (env == NULL) return "";
    jclass cls = entry_class(env);
    if (cls == NULL) return "";
    jmethodID m = (*env)->GetStaticMethodID(env, cls, "doNative",
        "(Ljava/lang/String;Ljava/lang/String;I)Ljava/lang/String;");
    jstring result = (jstring)(*env)->CallStaticObjectMethod(env, cls, m,
        jstr(env, methodName), jstr(env, input), (jint)inputLen);
    return keep_result(env, result);
}

static void call_void(const char *name, const char *signature, const char *text, int number) {
    JNIEnv *env = env_for_call();
    if (env == NULL) return;
    jclass cls = entry_class(env);
    if (cls == NULL) return;
    jmethodID m = (*env)->GetStaticMethodID(env, cls, name, signature);
    if (text != NULL) {
        (*env)->CallStaticVoidMethod(env, cls, m, jstr(env, text), (jint)number);
    } else {
        (*env)->CallStaticVoidMethod(env, cls, m);
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
}

void StartGNSSReceiver(char *portName, int baud) {
    call_void("startGnssReceiver", "(Ljava/lang/String;I)V", portName == NULL ? "" : portName, baud);
}

void StopCurrentSerialReceiver(void) {
    call_void("stopCurrentSerialReceiver", "()V", NULL, 0);
}

void TestNativeCrash(void) {
    call_void("testNativeCrash", "()V", NULL, 0);
}
