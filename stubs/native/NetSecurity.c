/*
 * Stand-in for the native library "NetSecurity" that com.telvovan.libcore.net.NetSecurity loads.
 * The real library is not in the tree and its values are hidden; this one holds no secret.
 * encodeAccessTokenBefore stamps the time; the tag is that time and the sign a hash of the
 * package name and the time, so both change per call.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>
#include <time.h>

static char package_name[256];
static long long stamp;

JNIEXPORT void JNICALL
Java_com_telvovan_libcore_net_NetSecurity_initNetSecurityNdk(JNIEnv *env, jobject self, jobject context, jboolean debug)
{
    jclass cls = (*env)->GetObjectClass(env, context);
    jmethodID method = (*env)->GetMethodID(env, cls, "getPackageName", "()Ljava/lang/String;");
    jstring name = (jstring) (*env)->CallObjectMethod(env, context, method);
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    snprintf(package_name, sizeof(package_name), "%s", chars);
    (*env)->ReleaseStringUTFChars(env, name, chars);
}

JNIEXPORT void JNICALL
Java_com_telvovan_libcore_net_NetSecurity_encodeAccessTokenBefore(JNIEnv *env, jobject self)
{
    struct timespec now;
    clock_gettime(CLOCK_REALTIME, &now);
    stamp = (long long) now.tv_sec * 1000 + now.tv_nsec / 1000000;
}

JNIEXPORT jstring JNICALL
Java_com_telvovan_libcore_net_NetSecurity_getAccessTokenTag(JNIEnv *env, jobject self)
{
    char tag[32];
    snprintf(tag, sizeof(tag), "%lld", stamp);
    return (*env)->NewStringUTF(env, tag);
}

JNIEXPORT jstring JNICALL
Java_com_telvovan_libcore_net_NetSecurity_getAccessTokenSign(JNIEnv *env, jobject self)
{
    char text[300], sign[17];
    unsigned long long hash = 1469598103934665603ULL;   /* FNV-1a */
    snprintf(text, sizeof(text), "%s:%lld", package_name, stamp);
    for (const char *c = text; *c; c++) {
        hash = (hash ^ (unsigned char) *c) * 1099511628211ULL;
    }
    snprintf(sign, sizeof(sign), "%016llx", hash);
    return (*env)->NewStringUTF(env, sign);
}
