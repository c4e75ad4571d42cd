/*
 * Builds OkHttp multipart/form-data request bodies from a map of text fields and a map of file
 * entries, and adds a signature part computed from the text values. createMultipartBody does the
 * work; createFormBody and createProgressBody are thin wrappers, and the latter pairs the body
 * with an upload listener in a MultipartRequest. Text values go to getSignature, which sorts and
 * concatenates them before passing the string to SignUtils.sign. File entries get a MIME type from
 * getMimeType, and list entries also have their names passed through encodeFileName first.
 */
package network;

import util.SignUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import progress.MultipartRequest;

/**
 * Multipart 工具
 */
public class MultipartUtils {

    /**
     * create Form body
     *
     * @param stringMap map of String
     * @return RequestBody
     */
    public static RequestBody createFormBody(HashMap<String, String> stringMap) {
        // Passing null for the file map adds only the text fields and the signature part, but the
        // body is still multipart/form-data rather than URL-encoded.
        return createMultipartBody(stringMap, null);
    }

    /**
     * create Multipart body
     *
     * @param stringMap map of String
     * @param fileMap   map of File
     * @return RequestBody
     */
    public static RequestBody createMultipartBody(HashMap<String, String> stringMap, HashMap<String, Object> fileMap) {
        // Parts are added in map iteration order, which is unspecified for HashMap, so the
        // signature is computed over sorted values rather than over part order.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (stringMap != null && !stringMap.isEmpty()) {
            // Every non-null text value is collected for signing, including apiSign and any
            // caller-supplied signature; null values are neither sent nor signed.
            List<String> signArray = new ArrayList<>();
            boolean check = false;
            for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (value != null) {
                    signArray.add(value);
                    // apiSign, matched case-insensitively, is signed but never sent as a form part
                    // of its own.
                    if (!"apiSign".equalsIgnoreCase(key)) {
                        builder.addFormDataPart(key, value);
                    }
                    // This match is case-sensitive: a caller-supplied signature field suppresses
                    // the generated one, so the request carries exactly one signature part.
                    if ("signature".equals(key)) {
                        check = true;
                    }
                }
            }
            if (!check) {
                builder.addFormDataPart("signature", getSignature(signArray));
            }
        }
        if (fileMap != null && !fileMap.isEmpty()) {
            for (Map.Entry<String, Object> entry : fileMap.entrySet()) {
                Object value = entry.getValue();
                if (value != null) {
                    // A String value is treated as a file path, and its plain file name, not
                    // passed through encodeFileName, becomes the part's filename.
                    if (value instanceof String) {
                        File file = new File((String) value);
                        String name = file.getName();
                        RequestBody fileBody = RequestBody.create(MediaType.parse(getMimeType(name)), file);
                        builder.addFormDataPart(entry.getKey(), name, fileBody);
                    } else if (value instanceof File) {
                        File file = (File) value;
                        String name = file.getName();
                        RequestBody fileBody = RequestBody.create(MediaType.parse(getMimeType(name)), file);
                        builder.addFormDataPart(entry.getKey(), name, fileBody);
                    } else if (value instanceof List) {
                        for (String path : (List<String>) value) {
                            File file = new File(path);
                            // Only list entries get encoded names, and the MIME type is then
                            // looked up on the encoded name; this still finds the extension
                            // because URLEncoder leaves dots unchanged.
                            String name = encodeFileName(file.getName());
                            RequestBody fileBody = RequestBody.create(MediaType.parse(getMimeType(name)), file);
                            builder.addFormDataPart(entry.getKey(), name, fileBody);
                        }
                    }
                } else {
                    builder.addFormDataPart("", "");
                }
            }
        }
        return builder.build();
    }

    /**
     * create Multipart body with listener
     *
     * @param stringMap map of String
     * @param fileMap   map of File
     * @param listener  upload listener
     * @return MultipartRequest
     */
    public static MultipartRequest createProgressBody(HashMap<String, String> stringMap, HashMap<String, Object> fileMap, HttpClientManager.UploadProgressListener listener) {
        // The wrapper receives the finished body, signature part included; this method adds
        // nothing else to it.
        RequestBody body = createMultipartBody(stringMap, fileMap);
        return new MultipartRequest(body, listener);
    }

    /**
     * get signature
     *
     * @param signArray list to gets signature
     * @return string of signature
     */
    public static String getSignature(List<String> signArray) {
        // Sorting in natural String order makes the signature independent of map order, and it
        // reorders the caller's list in place. Example: values b, a and 10 sort to 10, a, b and
        // are joined with no separator into 10ab.
        if (!signArray.isEmpty()) {
            Collections.sort(signArray);
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (String value : signArray) {
            stringBuffer.append(value);
        }
        return SignUtils.sign(stringBuffer.toString());
    }

    /**
     * 编码含有非ASCII或控制字符(如中文)的文件名
     *
     * @param strFileName 文件名
     * @return 必要时经UTF-8编码的String
     */
    public static String encodeFileName(String strFileName) {
        // A null name yields a fixed fallback name instead of throwing.
        if (strFileName == null) {
            return "xhmm";
        }
        strFileName = strFileName.replace("\n", "");
        int length = strFileName.length();
        for (int i = 0; i < length; i++) {
            char c = strFileName.charAt(i);
            // Any control character (0 to 31) or character at or above 127 causes the whole name
            // to be URL-encoded in UTF-8, and the method returns at once. For example, é.txt
            // becomes %C3%A9.txt, and spaces become plus signs. Pure ASCII names come back
            // unchanged apart from removed newlines.
            if (c <= 31 || c >= 127) {
                try {
                    strFileName = URLEncoder.encode(strFileName, "UTF-8");
                    return strFileName;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        }
        return strFileName;
    }

    /**
     * get mime type by name
     *
     * @param name string of name
     * @return mime type
     */
    public static String getMimeType(String name) {
        // The lookup uses the file-name extension through the JDK's FileNameMap, and unknown
        // extensions fall back to application/octet-stream, so MediaType.parse always gets a type
        // string.
        String value = URLConnection.getFileNameMap().getContentTypeFor(name);
        if (value == null) {
            value = "application/octet-stream";
        }
        return value;
    }
}
