/*
 * Serves locally cached script and stylesheet files to the web view for requests whose query
 * string starts with "vcache". The constructor scans the cache directory recursively into
 * cachedPaths. shouldInterceptRequest matches a request path against those entries and returns the
 * local file when the request's version is not greater than the one stored after "@" in the file
 * name. Otherwise it deletes the stale file and starts a background download. cacheResource turns
 * a request into download and cache paths, and downloadToCache fetches into the download
 * directory, then copies into the cache directory. The constructor's scan fills cachedPaths, and
 * each download started adds its cache path (a stale file's entry is dropped), so a file already
 * being fetched is not fetched again.
 */
package app.permission;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import bh.Logger;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.support.PathUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class WebCacheClient extends WebViewClient {
    // 本地缓存资源汇总
    public List<String> cachedPaths = new ArrayList<>();
    public WebCacheClient() {
        collectCachedFiles(PathUtils.getWebCacheDir());
    }

    /**
     * 下载缓存文件
     * @param url 请求网络URL
     * @param cacheName 缓存文件名称
     * @param rootPath 下载目录
     * @param cacheFolderName 缓存子目录
     */
    public final void downloadToCache(String url, String cacheName, String  rootPath, String cacheFolderName) {
        // An empty URL starts no request and touches no file.
        if (TextUtils.isEmpty(url)) return;
        Request request = new Request.Builder().url(url).build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, not on the
        // calling thread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // On network failure any partly written download file is removed.
                File desFile = new File(rootPath + File.separator + cacheName);
                if (desFile.exists()) {
                    desFile.delete();
                }
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink sink = null;
                FileInputStream inputStream = null;
                FileOutputStream outputStream = null;
                byte[] buff;
                try {
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // An existing file is deleted and recreated, so the download always starts
                    // from an empty file. Missing parent directories are created first.
                    File appDir = new File(rootPath + File.separator + cacheName);
                    if (!appDir.exists()) {
                        File parentDir = appDir.getParentFile();
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                        appDir.createNewFile();
                    } else {// 文件已经存在
                        appDir.delete();
                        File parentDir = appDir.getParentFile();
                        if (!parentDir.exists()) {
                            parentDir.mkdirs();
                        }
                        // 重新创建文件
                        appDir.createNewFile();
                    }
                    sink = Okio.buffer(Okio.sink(appDir));
                    Source source = response.body().source();
                    sink.writeAll(source);
                    sink.close();
                    // 下载完成获取文件，复制到缓存目录
                    if (appDir.exists()) {
                        inputStream = new FileInputStream(appDir);
                        // The cache copy keeps the download's file name but sits under the cache
                        // directory plus cacheFolderName, which mirrors the download subdirectory.
                        File cacheFile = new File(PathUtils.getWebCacheDir() + File.separator + cacheFolderName + File.separator + appDir.getName());
                        if (!cacheFile.exists()) {
                            File cacheFolder = cacheFile.getParentFile();
                            if (!cacheFolder.exists()) {
                                cacheFolder.mkdirs();
                            }
                            cacheFile.createNewFile();
                        }
                        outputStream = new FileOutputStream(cacheFile);
                        // Copies in 1 KB chunks, then deletes the download file so only the cache
                        // copy remains.
                        buff = new byte[1024];
                        int len = 0;
                        while ((len = inputStream.read(buff)) != -1) {
                            outputStream.write(buff, 0, len);
                        }
                        outputStream.close();
                        inputStream.close();
                        appDir.delete();
                    }
                } catch (Exception e) {
                    // Any failure, including a missing body or an I/O error, deletes the download
                    // file so no incomplete file is left in the download directory.
                    e.printStackTrace();
                    // 不可用文件
                    File desFile = new File(rootPath + File.separator + cacheName);
                    if (desFile.exists()) {
                        desFile.delete();
                    }
                } finally {
                    // sink is already closed after writeAll on success; this close covers the path
                    // where an exception skipped it.
                    response.close();
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }
    /**
     * 递归查找所有缓存文件
     * @param cacheRootPath 缓存根目录
     */
    public void collectCachedFiles(String cacheRootPath) {
        // A missing root is created and adds nothing. A plain file given as the root is added
        // itself. Directories are descended depth first, and every file's absolute path is
        // appended.
        File cacheFolder = new File(cacheRootPath);
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        } else {
            if (cacheFolder.isDirectory()) {
                File[] childFiles = cacheFolder.listFiles();
                if (childFiles != null && childFiles.length > 0) {
                    for (int i = 0; i < childFiles.length; i++) {
                        if (childFiles[i].isDirectory()) {// 文件夹
                            collectCachedFiles(childFiles[i].getPath());
                        } else {
                            cachedPaths.add(childFiles[i].getAbsolutePath());
                        }
                    }
                }
            } else {
                cachedPaths.add(cacheFolder.getAbsolutePath());
            }
        }
    }
    /**
     * 缓存资源文件
     * @param url 请求网络URL
     * @param classPath 本地映射文件目录
     * @param cacheFileName 缓存文件名称
     */
    public final void cacheResource(String url, String classPath, String cacheFileName) {
        // Keeps only the directory part of classPath, so "/static/app.js" becomes "/static". Null
        // or empty becomes "".
        if (!TextUtils.isEmpty(classPath)) {
            if (classPath.contains("/")) {
                classPath = classPath.substring(0, classPath.lastIndexOf("/"));
            }
        } else {
            classPath = "";
        }
        // Takes the text after the last "/" and turns "?" into "@", so
        // "host/static/app.js?vcache2" becomes "app.js@vcache2". The part after "@" is later read
        // back as the cached version. cacheFileName must not be null.
        String cacheFileNameFinal= cacheFileName.substring(cacheFileName.lastIndexOf("/") + 1);

        if (!TextUtils.isEmpty(cacheFileNameFinal) && cacheFileNameFinal.contains("?")) {
            cacheFileNameFinal = cacheFileNameFinal.replace("?", "@");
        }
        String downloadRoot = PathUtils.getWebDownloadDir() + classPath;
        File downloadFile = new File(downloadRoot + File.separator + cacheFileNameFinal);
        File cacheFile = new File(PathUtils.getWebCacheDir() + File.separator + classPath + File.separator + downloadFile.getName());
        // Both paths are resolved canonically and must lie under their base directories. A
        // classPath whose ".." segments lead outside them makes the call return without
        // downloading.
        if (!isWithinDir(new File(String.valueOf(PathUtils.getWebDownloadDir())), downloadFile)
                || !isWithinDir(new File(String.valueOf(PathUtils.getWebCacheDir())), cacheFile)) {
            return;
        }
        cachedPaths.add(cacheFile.getAbsolutePath());
        downloadToCache(url, cacheFileNameFinal, downloadRoot, classPath);
    }

    /**
     * The separator is appended before the prefix test, so a sibling such as base plus "2" does
     * not count as inside base. An IOException while resolving counts as outside.
     */
    private static boolean isWithinDir(File baseDir, File target) {
        try {
            String base = baseDir.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.getCanonicalPath().startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Orders version strings by length first, then lexicographically.
     */
    private static int compareVersion(String a, String b) {
        if (a.length() != b.length()) {
            return a.length() - b.length();
        }
        return a.compareTo(b);
    }


    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);//不允许http与https 混合模式
        // 证书校验失败时不继续加载
        sslErrorHandler.cancel();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String requestUrl) {
        Logger.log("uuuuuuu", "shouldInterceptRequest=>"+requestUrl);
        // Only URLs whose text after the last "?" begins with "vcache" are considered; all other
        // requests fall through to the default handling at the end.
        if (!TextUtils.isEmpty(requestUrl) && requestUrl.contains("?")) {
            String requestCacheIdentify = requestUrl.substring(requestUrl.lastIndexOf("?") + 1);
            if (!TextUtils.isEmpty(requestCacheIdentify)) {
                if (requestCacheIdentify.startsWith("vcache")) {
                    // 去掉协议头的请求路径
                    String requestPath = requestUrl;
                    if (requestUrl.contains("http://") || requestUrl.contains("https://")) {
                        requestPath = requestPath.replace("http://", "");
                        requestPath = requestPath.replace("https://", "");
                    }
                    if (requestPath.contains("/")) {
                        String cacheClassPath = requestPath.substring(requestPath.indexOf("/"), requestPath.lastIndexOf("?"));
                        boolean isExistCahce = false;
                        String cacheBasePath = new File(PathUtils.getWebCacheDir() + File.separator + cacheClassPath).getAbsolutePath();
                        for (int i = 0; i < cachedPaths.size(); i++) {
                            String cachedPath = cachedPaths.get(i);
                            // The match requires the cached absolute path to be the cache directory
                            // plus this path, optionally followed by an "@" version.
                            // Only the first matching entry is examined, because the loop breaks
                            // on it whatever the outcome.
                            if (cachedPath.equals(cacheBasePath) || cachedPath.startsWith(cacheBasePath + "@")) {
                                // 匹配成功 去比对 时间戳
                                if (cachedPath.contains("@")) {
                                    String cacheTimeIdentify = cachedPath.substring(cachedPath.lastIndexOf("@") + 1);
                                    if (!TextUtils.isEmpty(cacheTimeIdentify) && !TextUtils.isEmpty(requestCacheIdentify)) {
                                        // Longer version strings count as greater; equal lengths
                                        // compare lexicographically.
                                        // With cached "vcache3", a request for "vcache2" or
                                        // "vcache3" is served from the file, while "vcache4"
                                        // deletes it and triggers a download.
                                        if (compareVersion(requestCacheIdentify, cacheTimeIdentify) <= 0) {
                                            try {
                                                // A path ending in "js" is served as JavaScript;
                                                // anything else is served as CSS.
                                                String contentType = cacheClassPath.endsWith("js") ? "application/x-javascript" : "text/css";
                                                // 匹配成功 读取 文件
                                                File cachedFile = new File(cachedPath);
                                                if (cachedFile.exists()) {
                                                    FileInputStream inputStream = new FileInputStream(cachedFile);
                                                    return new WebResourceResponse(contentType, "UTF-8", inputStream);
                                                }
                                            } catch (FileNotFoundException e) {
                                                e.printStackTrace();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // Reached when the file is gone or opening it failed.
                                            // The request goes to the network and no new download
                                            // is started.
                                            return super.shouldInterceptRequest(webView, requestUrl);
                                        } else {
                                            // 删除文件，且直接请求，并重新缓存
                                            File mainFile = new File(cachedPath);
                                            if (mainFile.exists()) {
                                                mainFile.delete();
                                            }
                                            cachedPaths.remove(i);
                                            // The stale file is replaced in the background. This
                                            // request itself still falls through to the network
                                            // below.
                                            cacheResource(requestUrl, cacheClassPath, requestPath);
                                        }
                                    }
                                }
                                // Any matching entry counts as existing, even one with no "@"
                                // version, so no download is started for it.
                                isExistCahce = true;
                                break;
                            } else {
                                isExistCahce = false;
                            }
                        }
                        // No cached file matched this path, so a background download starts while
                        // this request is still served from the network.
                        if (!isExistCahce) {
                            cacheResource(requestUrl, cacheClassPath, requestPath);
                        }
                    }
                }
            }
        }
        Logger.log("uuuuuuu", "\u8f93\u51fa\u7f51\u7edc-\u4e0b=>"+requestUrl);
        return super.shouldInterceptRequest(webView, requestUrl);
    }
}
