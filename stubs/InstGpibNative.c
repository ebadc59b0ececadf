/*
 * Stand-in for the scope's GPIB library: a replacement of the native library
 * InstGpibNative that tek.api.gpib.InstGpibBus loads. There is no GPIB board
 * here; every message and read request goes whole to the simulated TDS scope
 * in Java (standin.tds.GpibLibrary, in stubs/java). This file only keeps the
 * board's status word (ibsta): CMPL after each call, END with the last byte of
 * a reply, TIMO for a file the scope does not have, never ERR. Lock, unlock,
 * offline and IFC leave the status alone. Natives the programs never reach do
 * nothing.
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *        -o libInstGpibNative.so InstGpibNative.c
 */
#include <jni.h>

#define CMPL 0x0100
#define END  0x2000
#define TIMO 0x4000

static volatile jint status = CMPL;
static jclass library;

/* the Java half, found through InstGpibBus's class loader on first use */
static jclass lib(JNIEnv *env)
{
	if (library == NULL) {
		jclass c = (*env)->FindClass(env, "standin/tds/GpibLibrary");
		if (c != NULL)
			library = (*env)->NewGlobalRef(env, c);
	}
	return library;
}

static jmethodID method(JNIEnv *env, const char *name, const char *sig)
{
	return lib(env) == NULL ? NULL : (*env)->GetStaticMethodID(env, library, name, sig);
}

/* status after a read: END once the scope has no more output */
static jint afterRead(JNIEnv *env)
{
	jmethodID m = method(env, "ended", "()Z");
	if (m == NULL)
		return CMPL;
	return (*env)->CallStaticBooleanMethod(env, library, m) ? CMPL | END : CMPL;
}

static jint readInto(JNIEnv *env, jbyteArray out, jint n, jboolean mayTimeOut)
{
	jmethodID m = method(env, "read", "([BI)I");
	jint count;
	if (m == NULL)
		return 0;
	count = (*env)->CallStaticIntMethod(env, library, m, out, n);
	if (count < 0) {		/* READF of a file that is not there */
		status = mayTimeOut ? CMPL | TIMO : CMPL | END;
		return 0;
	}
	status = afterRead(env);
	return count;
}

#define NATIVE(type, name) JNIEXPORT type JNICALL Java_tek_api_gpib_InstGpibBus_##name

NATIVE(jint, gpibStatus)(JNIEnv *env, jobject self) { return status; }
NATIVE(jint, gpibError)(JNIEnv *env, jobject self) { return 0; }
NATIVE(jint, gpibCount)(JNIEnv *env, jobject self) { return 0; }
NATIVE(jint, gpibAddressGet)(JNIEnv *env, jobject self) { return 1; }

NATIVE(void, gpibSendIFC)(JNIEnv *env, jobject self, jint board, jint tmo) { }
NATIVE(void, gpibLock)(JNIEnv *env, jobject self, jint board, jint addr, jint tmo) { }
NATIVE(void, gpibUnlock)(JNIEnv *env, jobject self, jint board, jint addr, jint tmo) { }
NATIVE(void, gpibOffline)(JNIEnv *env, jobject self, jint board, jint tmo) { }
NATIVE(void, gpibReceiveSetup)(JNIEnv *env, jobject self, jint board, jint addr, jint tmo) { }

NATIVE(jint, gpibSend)(JNIEnv *env, jobject self, jint board, jint addr, jstring s, jint eot, jint tmo)
{
	jmethodID m = method(env, "send", "(Ljava/lang/String;)V");
	if (m == NULL)
		return 0;
	(*env)->CallStaticVoidMethod(env, library, m, s);
	status = CMPL;
	return (*env)->GetStringLength(env, s);
}

NATIVE(jstring, gpibReceive)(JNIEnv *env, jobject self, jint board, jint addr, jint term, jint tmo)
{
	jmethodID m = method(env, "receive", "()Ljava/lang/String;");
	if (m == NULL)
		return NULL;
	status = CMPL | END;
	return (jstring) (*env)->CallStaticObjectMethod(env, library, m);
}

NATIVE(jint, gpibReadDataBytes1)(JNIEnv *env, jobject self, jint addr, jbyteArray out, jint n, jint term, jint tmo)
{
	return readInto(env, out, n, JNI_FALSE);
}

NATIVE(jint, gpibReadBytes)(JNIEnv *env, jobject self, jint board, jint addr, jbyteArray out, jint n, jint term, jint tmo)
{
	return readInto(env, out, n, JNI_TRUE);
}

NATIVE(jint, gpibReadDataShorts1)(JNIEnv *env, jobject self, jint addr, jshortArray out, jint n, jint term, jint tmo)
{
	jmethodID m = method(env, "readShorts", "([SI)I");
	jint count;
	if (m == NULL)
		return 0;
	count = (*env)->CallStaticIntMethod(env, library, m, out, n);
	status = afterRead(env);
	return count;
}

static jint forward(JNIEnv *env, const char *name, const char *sig, jarray in, jint n)
{
	jmethodID m = method(env, name, sig);
	jint count;
	if (m == NULL)
		return 0;
	count = (*env)->CallStaticIntMethod(env, library, m, in, n);
	status = CMPL;
	return count;
}

NATIVE(jint, gpibWriteBytes)(JNIEnv *env, jobject self, jint board, jint addr, jbyteArray b, jint n, jint eot, jint tmo)
{
	return forward(env, "write", "([BI)I", b, n);
}

NATIVE(jint, gpibWriteDataBytes1)(JNIEnv *env, jobject self, jint addr, jbyteArray b, jint n, jint eot, jint tmo)
{
	return forward(env, "write", "([BI)I", b, n);
}

NATIVE(jint, gpibWriteDataShorts2)(JNIEnv *env, jobject self, jint addr, jshortArray s, jint n, jint eot, jint tmo)
{
	return forward(env, "writeShorts", "([SI)I", s, n);
}

/* never reached by the programs: they do nothing */
NATIVE(void, gpibDevClear)(JNIEnv *env, jobject self, jint board, jint addr, jint tmo) { }
NATIVE(jint, gpibDeviceStatus)(JNIEnv *env, jobject self, jint board, jint addr, jint tmo) { return 0; }
NATIVE(void, gpibEnableLocal)(JNIEnv *env, jobject self, jint board, jint addr, jint tmo) { }
NATIVE(void, gpibEnableRemote)(JNIEnv *env, jobject self, jint board, jint addr, jint tmo) { }
NATIVE(void, gpibEventRouting)(JNIEnv *env, jobject self, jint board, jint addr, jint term, jint tmo) { }
NATIVE(jstring, gpibUserEventsGet)(JNIEnv *env, jobject self, jint board, jint addr, jint term, jint tmo) { return NULL; }
NATIVE(jstring, gpibVariableEventsGet)(JNIEnv *env, jobject self, jint board, jint addr, jint term, jint tmo) { return NULL; }
NATIVE(jint, gpibReadDataBytes2)(JNIEnv *env, jobject self, jint addr, jshortArray out, jint n, jint term, jint tmo) { return 0; }
NATIVE(jint, gpibReadDataBytes3)(JNIEnv *env, jobject self, jint addr, jintArray out, jint n, jint term, jint tmo) { return 0; }
NATIVE(jint, gpibReadDataBytes4)(JNIEnv *env, jobject self, jint addr, jfloatArray out, jint n, jint term, jint tmo) { return 0; }
NATIVE(jint, gpibReadDataBytes5)(JNIEnv *env, jobject self, jint addr, jdoubleArray out, jint n, jint term, jint tmo) { return 0; }
NATIVE(jint, gpibReadDataDoubles1)(JNIEnv *env, jobject self, jint addr, jshortArray out, jint n, jdouble vs, jdouble vo, jint term, jint tmo) { return 0; }
NATIVE(jint, gpibReadDataDoubles2)(JNIEnv *env, jobject self, jint addr, jintArray out, jint n, jdouble vs, jdouble vo, jint term, jint tmo) { return 0; }
NATIVE(jint, gpibReadDataDoubles3)(JNIEnv *env, jobject self, jint addr, jfloatArray out, jint n, jdouble vs, jdouble vo, jint term, jint tmo) { return 0; }
NATIVE(jint, gpibReadDataDoubles4)(JNIEnv *env, jobject self, jint addr, jdoubleArray out, jint n, jdouble vs, jdouble vo, jint term, jint tmo) { return 0; }
NATIVE(jint, gpibReadDataShorts2)(JNIEnv *env, jobject self, jint addr, jintArray out, jint n, jint term, jint tmo) { return 0; }
NATIVE(jint, gpibReadDataShorts3)(JNIEnv *env, jobject self, jint addr, jfloatArray out, jint n, jint term, jint tmo) { return 0; }
NATIVE(jint, gpibReadDataShorts4)(JNIEnv *env, jobject self, jint addr, jdoubleArray out, jint n, jint term, jint tmo) { return 0; }
NATIVE(void, gpibSendLLO)(JNIEnv *env, jobject self, jint board, jint tmo) { }
NATIVE(void, gpibSendSetup)(JNIEnv *env, jobject self, jint board, jint addr, jint tmo) { }
NATIVE(void, gpibSetRWLS)(JNIEnv *env, jobject self, jint board, jint addr, jint tmo) { }
NATIVE(jboolean, gpibTestSRQ)(JNIEnv *env, jobject self, jint board, jint tmo) { return JNI_FALSE; }
NATIVE(void, gpibTrigger)(JNIEnv *env, jobject self, jint board, jint addr, jint tmo) { }
NATIVE(jboolean, gpibWaitSRQ)(JNIEnv *env, jobject self, jint board, jint tmo) { return JNI_FALSE; }
NATIVE(jint, gpibWriteCommandBytes)(JNIEnv *env, jobject self, jbyteArray b, jint board, jint tmo) { return 0; }
NATIVE(jint, gpibWriteDataBytes2)(JNIEnv *env, jobject self, jint addr, jshortArray in, jint n, jint eot, jint tmo) { return 0; }
NATIVE(jint, gpibWriteDataBytes3)(JNIEnv *env, jobject self, jint addr, jintArray in, jint n, jint eot, jint tmo) { return 0; }
NATIVE(jint, gpibWriteDataBytes4)(JNIEnv *env, jobject self, jint addr, jfloatArray in, jint n, jint eot, jint tmo) { return 0; }
NATIVE(jint, gpibWriteDataBytes5)(JNIEnv *env, jobject self, jint addr, jdoubleArray in, jint n, jint eot, jint tmo) { return 0; }
NATIVE(jint, gpibWriteDataShorts1)(JNIEnv *env, jobject self, jint addr, jbyteArray in, jint n, jint eot, jint tmo) { return 0; }
NATIVE(jint, gpibWriteDataShorts3)(JNIEnv *env, jobject self, jint addr, jintArray in, jint n, jint eot, jint tmo) { return 0; }
NATIVE(jint, gpibWriteDataShorts4)(JNIEnv *env, jobject self, jint addr, jfloatArray in, jint n, jint eot, jint tmo) { return 0; }
NATIVE(jint, gpibWriteDataShorts5)(JNIEnv *env, jobject self, jint addr, jdoubleArray in, jint n, jint eot, jint tmo) { return 0; }
