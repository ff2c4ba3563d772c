/*
 * PlatformUtils-jni: the native half of com.fensaria.wedo.utils.PlatformUtils.
 * Keeps the request context, posts commands to the game server over HTTP/1.1 on a thread of
 * their own and hands the reply back to PlatformUtils, filters words, reads the emoji asset.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <errno.h>
#include <fcntl.h>
#include <poll.h>
#include <unistd.h>
#include <netdb.h>
#include <sys/socket.h>
#include <sys/time.h>

#define HTTP_FAILED   -1
#define HTTP_TIMEOUT  -2
#define HTTP_IO_ERROR -3
#define DEFAULT_TIMEOUT 14

static JavaVM *jvm = NULL;
static jobject platform = NULL;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* request context */
static char *ipAddress = NULL;
static char *header = NULL;
static char *model = NULL;
static char *softVer = NULL;
static char *locale = NULL;
static char *token = NULL;
static char *session = NULL;
static int systemCode = 0;
static int gameCode = 0;

/* filter words and the emoji asset */
static char **filterWords = NULL;
static int filterCount = 0;
static char *emojiXml = NULL;

typedef struct {
	char *url;
	char *method;
	char *body;
	char *extraHeader;
	char *token;
	char *session;
	char *locale;
	int gameCode;
	int timeout;
	char *callback;
	char *uniqueName;
	char *api;
} Request;

static char *dup_or_empty(const char *s)
{
	return strdup(s ? s : "");
}

/* Java String -> malloc'd UTF-8 (String.getBytes("UTF-8"), not modified UTF-8) */
static char *to_utf8(JNIEnv *env, jstring str)
{
	char *out;
	jclass cls;
	jmethodID getBytes;
	jbyteArray bytes;
	jsize len;

	if (str == NULL)
		return strdup("");
	cls = (*env)->GetObjectClass(env, str);
	getBytes = (*env)->GetMethodID(env, cls, "getBytes", "(Ljava/lang/String;)[B");
	bytes = (jbyteArray)(*env)->CallObjectMethod(env, str, getBytes, (*env)->NewStringUTF(env, "UTF-8"));
	len = (*env)->GetArrayLength(env, bytes);
	out = malloc(len + 1);
	(*env)->GetByteArrayRegion(env, bytes, 0, len, (jbyte *)out);
	out[len] = 0;
	return out;
}

static jstring from_utf8(JNIEnv *env, const char *s, size_t len)
{
	jclass cls = (*env)->FindClass(env, "java/lang/String");
	jmethodID ctor = (*env)->GetMethodID(env, cls, "<init>", "([BLjava/lang/String;)V");
	jbyteArray bytes = (*env)->NewByteArray(env, len);
	(*env)->SetByteArrayRegion(env, bytes, 0, len, (const jbyte *)s);
	return (jstring)(*env)->NewObject(env, cls, ctor, bytes, (*env)->NewStringUTF(env, "UTF-8"));
}

static void set_value(JNIEnv *env, char **field, jstring value)
{
	char *s = to_utf8(env, value);
	pthread_mutex_lock(&lock);
	free(*field);
	*field = s;
	pthread_mutex_unlock(&lock);
}

static void keep_platform(JNIEnv *env, jobject thiz)
{
	pthread_mutex_lock(&lock);
	if (jvm == NULL)
		(*env)->GetJavaVM(env, &jvm);
	if (platform == NULL)
		platform = (*env)->NewGlobalRef(env, thiz);
	pthread_mutex_unlock(&lock);
}

static long now_ms(void)
{
	struct timeval tv;
	gettimeofday(&tv, NULL);
	return tv.tv_sec * 1000L + tv.tv_usec / 1000;
}

/* waits for the socket until the deadline: 1 ready, 0 timed out, -1 error */
static int wait_socket(int fd, short events, long deadline)
{
	struct pollfd pfd;
	int rc;
	long left = deadline - now_ms();

	if (left <= 0)
		return 0;
	pfd.fd = fd;
	pfd.events = events;
	do {
		rc = poll(&pfd, 1, (int)left);
	} while (rc < 0 && errno == EINTR);
	return rc < 0 ? -1 : rc;
}

static int connect_to(const char *host, const char *port, long deadline)
{
	struct addrinfo hints, *res, *ai;
	int fd = -1;

	memset(&hints, 0, sizeof(hints));
	hints.ai_family = AF_UNSPEC;
	hints.ai_socktype = SOCK_STREAM;
	if (getaddrinfo(host, port, &hints, &res) != 0)
		return HTTP_FAILED;
	for (ai = res; ai != NULL; ai = ai->ai_next) {
		int err = 0, rc;
		socklen_t errlen = sizeof(err);

		fd = socket(ai->ai_family, ai->ai_socktype, ai->ai_protocol);
		if (fd < 0)
			continue;
		fcntl(fd, F_SETFL, fcntl(fd, F_GETFL) | O_NONBLOCK);
		if (connect(fd, ai->ai_addr, ai->ai_addrlen) == 0)
			break;
		if (errno == EINPROGRESS) {
			rc = wait_socket(fd, POLLOUT, deadline);
			if (rc == 0) {
				close(fd);
				freeaddrinfo(res);
				return HTTP_TIMEOUT;
			}
			if (rc > 0 && getsockopt(fd, SOL_SOCKET, SO_ERROR, &err, &errlen) == 0 && err == 0)
				break;
		}
		close(fd);
		fd = -1;
	}
	freeaddrinfo(res);
	return fd < 0 ? HTTP_FAILED : fd;
}

/* "http://host[:port]/path" + suffix -> host, port, path (percent-encodes bytes the request line can't hold) */
static int parse_url(const char *url, char *host, size_t hostlen, char *port, char **path)
{
	const char *p, *slash, *colon;
	size_t n, i;
	char *out;

	if (strncmp(url, "http://", 7) != 0)
		return -1;
	p = url + 7;
	slash = strchr(p, '/');
	if (slash == NULL)
		slash = p + strlen(p);
	colon = memchr(p, ':', slash - p);
	n = (colon ? colon : slash) - p;
	if (n == 0 || n >= hostlen)
		return -1;
	memcpy(host, p, n);
	host[n] = 0;
	if (colon) {
		n = slash - colon - 1;
		if (n == 0 || n > 5)
			return -1;
		memcpy(port, colon + 1, n);
		port[n] = 0;
	} else {
		strcpy(port, "80");
	}
	if (*slash == 0)
		slash = "/";
	out = malloc(strlen(slash) * 3 + 1);
	for (i = 0; *slash; slash++) {
		unsigned char c = (unsigned char)*slash;
		if (c >= 0x80 || c == ' ')
			i += sprintf(out + i, "%%%02X", c);
		else
			out[i++] = c;
	}
	out[i] = 0;
	*path = out;
	return 0;
}

static int send_all(int fd, const char *data, size_t len, long deadline)
{
	while (len > 0) {
		ssize_t n = send(fd, data, len, MSG_NOSIGNAL);
		if (n < 0) {
			int rc;
			if (errno != EAGAIN && errno != EWOULDBLOCK && errno != EINTR)
				return HTTP_IO_ERROR;
			rc = wait_socket(fd, POLLOUT, deadline);
			if (rc <= 0)
				return rc == 0 ? HTTP_TIMEOUT : HTTP_IO_ERROR;
			continue;
		}
		data += n;
		len -= n;
	}
	return 0;
}

/* does the request; returns the HTTP status or a negative code, *reply gets the body */
static int http_request(Request *req, char **reply, size_t *replyLen)
{
	char host[256], port[8], *path = NULL, *head, *buf, *body, *cl;
	size_t cap = 8192, len = 0, headLen, bodyLen;
	long deadline = now_ms() + (req->timeout > 0 ? req->timeout : DEFAULT_TIMEOUT) * 1000L;
	int fd, rc, status;

	*reply = NULL;
	*replyLen = 0;
	if (parse_url(req->url, host, sizeof(host), port, &path) != 0)
		return HTTP_FAILED;
	fd = connect_to(host, port, deadline);
	if (fd < 0) {
		free(path);
		return fd;
	}
	headLen = strlen(path) + strlen(host) + strlen(req->token) + strlen(req->session)
			+ strlen(req->locale) + strlen(req->extraHeader) + 512;
	head = malloc(headLen);
	len = snprintf(head, headLen, "%s %s HTTP/1.1\r\nHost: %s:%s\r\n", req->method, path, host, port);
	if (strcmp(req->method, "POST") == 0)
		len += snprintf(head + len, headLen - len,
				"Content-Type: application/json; charset=utf-8\r\nContent-Length: %zu\r\n", strlen(req->body));
	len += snprintf(head + len, headLen - len,
			"Connection: close\r\nToken: %s\r\nSession: %s\r\nLocale: %s\r\nGameCode: %d\r\n",
			req->token, req->session, req->locale, req->gameCode);
	if (strchr(req->extraHeader, ':') != NULL)
		len += snprintf(head + len, headLen - len, "%s\r\n", req->extraHeader);
	len += snprintf(head + len, headLen - len, "\r\n");
	free(path);

	rc = send_all(fd, head, len, deadline);
	free(head);
	if (rc == 0 && strcmp(req->method, "POST") == 0)
		rc = send_all(fd, req->body, strlen(req->body), deadline);
	if (rc != 0) {
		close(fd);
		return rc;
	}

	buf = malloc(cap);
	len = 0;
	for (;;) {
		ssize_t n;
		if (len + 4096 > cap)
			buf = realloc(buf, cap *= 2);
		n = recv(fd, buf + len, cap - len - 1, 0);
		if (n > 0) {
			len += n;
			continue;
		}
		if (n == 0)
			break;
		if (errno == EAGAIN || errno == EWOULDBLOCK || errno == EINTR) {
			rc = wait_socket(fd, POLLIN, deadline);
			if (rc > 0)
				continue;
			rc = rc == 0 ? HTTP_TIMEOUT : HTTP_IO_ERROR;
		} else {
			rc = HTTP_IO_ERROR;
		}
		close(fd);
		free(buf);
		return rc;
	}
	close(fd);
	buf[len] = 0;

	if (sscanf(buf, "HTTP/%*d.%*d %d", &status) != 1 || (body = strstr(buf, "\r\n\r\n")) == NULL) {
		free(buf);
		return HTTP_IO_ERROR;
	}
	*body = 0;
	body += 4;
	bodyLen = len - (body - buf);
	cl = strcasestr(buf, "\r\nContent-Length:");
	if (cl != NULL) {
		size_t n = strtoul(cl + 17, NULL, 10);
		if (n < bodyLen)
			bodyLen = n;
	}
	*reply = malloc(bodyLen + 1);
	memcpy(*reply, body, bodyLen);
	(*reply)[bodyLen] = 0;
	*replyLen = bodyLen;
	free(buf);
	return status;
}

static void free_request(Request *req)
{
	free(req->url);
	free(req->method);
	free(req->body);
	free(req->extraHeader);
	free(req->token);
	free(req->session);
	free(req->locale);
	free(req->callback);
	free(req->uniqueName);
	free(req->api);
	free(req);
}

static void *request_thread(void *arg)
{
	Request *req = (Request *)arg;
	JNIEnv *env;
	char *reply;
	size_t replyLen;
	int code = http_request(req, &reply, &replyLen);

	/* 200 passes on as it is; anything else is a failure, a negative code */
	if (code != 200 && code > 0)
		code = -code;
	if ((*jvm)->AttachCurrentThread(jvm, (void **)&env, NULL) == JNI_OK) {
		jclass cls = (*env)->GetObjectClass(env, platform);
		jmethodID mid = (*env)->GetMethodID(env, cls, req->callback,
				"(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
		if (mid != NULL) {
			(*env)->CallVoidMethod(env, platform, mid, code,
					from_utf8(env, req->uniqueName, strlen(req->uniqueName)),
					from_utf8(env, req->api, strlen(req->api)),
					from_utf8(env, reply ? reply : "", reply ? replyLen : 0));
		}
		if ((*env)->ExceptionCheck(env)) {
			(*env)->ExceptionDescribe(env);
			(*env)->ExceptionClear(env);
		}
		(*jvm)->DetachCurrentThread(jvm);
	}
	free(reply);
	free_request(req);
	return NULL;
}

static void start_request(JNIEnv *env, jobject thiz, const char *method, char *url, jstring api,
		jstring body, jint timeout, jstring callback, char *extraHeader, jstring uniqueName)
{
	pthread_t thread;
	pthread_attr_t attr;
	Request *req = calloc(1, sizeof(Request));

	keep_platform(env, thiz);
	req->url = url;
	req->method = strdup(method);
	req->body = to_utf8(env, body);
	req->extraHeader = extraHeader;
	req->timeout = timeout;
	req->callback = to_utf8(env, callback);
	req->uniqueName = to_utf8(env, uniqueName);
	req->api = to_utf8(env, api);
	pthread_mutex_lock(&lock);
	req->token = dup_or_empty(token);
	req->session = dup_or_empty(session);
	req->locale = dup_or_empty(locale);
	req->gameCode = gameCode;
	pthread_mutex_unlock(&lock);

	pthread_attr_init(&attr);
	pthread_attr_setdetachstate(&attr, PTHREAD_CREATE_DETACHED);
	if (pthread_create(&thread, &attr, request_thread, req) != 0)
		free_request(req);
	pthread_attr_destroy(&attr);
}

static char *concat(const char *a, const char *b, const char *c)
{
	char *s = malloc(strlen(a) + strlen(b) + strlen(c) + 1);
	strcpy(s, a);
	strcat(s, b);
	strcat(s, c);
	return s;
}

JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_setToken(JNIEnv *env, jobject thiz, jstring value)
{
	set_value(env, &token, value);
}

JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_setSession(JNIEnv *env, jobject thiz, jstring value)
{
	set_value(env, &session, value);
}

JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_setHeader(JNIEnv *env, jobject thiz, jstring value)
{
	set_value(env, &header, value);
}

JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_setIPAddress(JNIEnv *env, jobject thiz, jstring value)
{
	set_value(env, &ipAddress, value);
}

JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_setModel(JNIEnv *env, jobject thiz, jstring value)
{
	set_value(env, &model, value);
}

JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_setLocale(JNIEnv *env, jobject thiz, jstring value)
{
	set_value(env, &locale, value);
}

JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_setSoftVer(JNIEnv *env, jobject thiz, jstring value)
{
	set_value(env, &softVer, value);
}

JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_setSystem(JNIEnv *env, jobject thiz, jint value)
{
	systemCode = value;
}

JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_setGameCode(JNIEnv *env, jobject thiz, jint value)
{
	gameCode = value;
}

/* POST <base URL><api>, body as given */
JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_CNetPost(JNIEnv *env, jobject thiz,
		jstring api, jstring requestMsg, jint timeout, jstring callback, jint record, jstring uniqueName)
{
	char *base, *name = to_utf8(env, api), *url;

	pthread_mutex_lock(&lock);
	base = dup_or_empty(ipAddress);
	pthread_mutex_unlock(&lock);
	url = concat(base, name, "");
	free(base);
	free(name);
	start_request(env, thiz, "POST", url, api, requestMsg, timeout, callback, strdup(""), uniqueName);
}

/* GET <server><api><query>; callbackPointer carries an extra header line */
JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_Get(JNIEnv *env, jobject thiz,
		jstring server, jstring api, jstring requestMsg, jint timeout, jint flagLast, jstring callback,
		jstring callbackPointer, jint record, jstring uniqueName)
{
	char *base = to_utf8(env, server), *name = to_utf8(env, api), *query = to_utf8(env, requestMsg);
	char *url = concat(base, name, query);

	free(base);
	free(name);
	free(query);
	start_request(env, thiz, "GET", url, api, NULL, timeout, callback, to_utf8(env, callbackPointer), uniqueName);
}

/* AssetManager.open(name) read through its InputStream */
JNIEXPORT jboolean JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_readAssetEmojiXml(JNIEnv *env, jobject thiz,
		jobject assetManager, jstring filePath)
{
	jmethodID open, read, closeStream;
	jobject stream;
	jbyteArray chunk;
	char *data = NULL;
	size_t len = 0;
	jint n;
	jboolean failed;

	open = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, assetManager), "open",
			"(Ljava/lang/String;)Ljava/io/InputStream;");
	stream = (*env)->CallObjectMethod(env, assetManager, open, filePath);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		return JNI_FALSE;
	}
	read = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, stream), "read", "([B)I");
	closeStream = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, stream), "close", "()V");
	chunk = (*env)->NewByteArray(env, 4096);
	while ((n = (*env)->CallIntMethod(env, stream, read, chunk)) > 0) {
		data = realloc(data, len + n + 1);
		(*env)->GetByteArrayRegion(env, chunk, 0, n, (jbyte *)(data + len));
		len += n;
	}
	failed = (*env)->ExceptionCheck(env);
	if (failed)
		(*env)->ExceptionClear(env);
	(*env)->CallVoidMethod(env, stream, closeStream);
	if ((*env)->ExceptionCheck(env))
		(*env)->ExceptionClear(env);
	if (failed) {
		free(data);
		return JNI_FALSE;
	}
	if (data == NULL)
		data = calloc(1, 1);
	data[len] = 0;
	pthread_mutex_lock(&lock);
	free(emojiXml);
	emojiXml = data;
	pthread_mutex_unlock(&lock);
	return JNI_TRUE;
}

/* keeps the filter words: one a line of destination_language */
JNIEXPORT void JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_converterInit(JNIEnv *env, jobject thiz,
		jbyteArray source, jbyteArray destination, jint lines, jbyteArray path)
{
	jsize len = (*env)->GetArrayLength(env, destination);
	char *text = malloc(len + 1), *word, *save = NULL;
	char **words = NULL;
	int count = 0, i;

	(*env)->GetByteArrayRegion(env, destination, 0, len, (jbyte *)text);
	text[len] = 0;
	for (word = strtok_r(text, "\r\t\n", &save); word != NULL; word = strtok_r(NULL, "\r\t\n", &save)) {
		words = realloc(words, (count + 1) * sizeof(char *));
		words[count++] = strdup(word);
	}
	free(text);

	pthread_mutex_lock(&lock);
	for (i = 0; i < filterCount; i++)
		free(filterWords[i]);
	free(filterWords);
	filterWords = words;
	filterCount = count;
	pthread_mutex_unlock(&lock);
}

/* index of the first filter word found in the text, or -1 */
static jint find_filter_word(JNIEnv *env, jbyteArray textOrigin)
{
	jsize len = (*env)->GetArrayLength(env, textOrigin);
	char *text = malloc(len + 1);
	int i, found = -1;

	(*env)->GetByteArrayRegion(env, textOrigin, 0, len, (jbyte *)text);
	text[len] = 0;
	pthread_mutex_lock(&lock);
	for (i = 0; i < filterCount && found < 0; i++) {
		if (strstr(text, filterWords[i]) != NULL)
			found = i;
	}
	pthread_mutex_unlock(&lock);
	free(text);
	return found;
}

JNIEXPORT jint JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_converterIMECheck(JNIEnv *env, jobject thiz,
		jint game_code, jbyteArray textOrigin)
{
	return find_filter_word(env, textOrigin);
}

JNIEXPORT jint JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_converterIMECheckGB(JNIEnv *env, jobject thiz,
		jint game_code, jbyteArray textOrigin)
{
	return find_filter_word(env, textOrigin);
}

JNIEXPORT jlong JNICALL Java_com_fensaria_wedo_utils_PlatformUtils_getTime(JNIEnv *env, jobject thiz)
{
	return (jlong)time(NULL);
}
