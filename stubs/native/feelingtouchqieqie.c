/* Stand-in for the native library libfeelingtouchqieqie, which can't be had here.
 * GameActivity hands it the activity through jniPassHander; this one only keeps a global
 * reference to it. */
#include <jni.h>

static jobject activity;

JNIEXPORT void JNICALL
Java_com_solbelor_kheprislash_GameActivity_jniPassHander(JNIEnv *env, jobject self, jobject act)
{
	if (activity != NULL)
		(*env)->DeleteGlobalRef(env, activity);
	activity = (*env)->NewGlobalRef(env, act);
}
