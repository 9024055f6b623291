/*
 * Builds multipart bodies for image uploads. imagePart wraps a file as a form field named "file"
 * under the file's own name, and imageSpecial sends that part in a form together with an "isEnc"
 * field.
 */
package cn.zj189.cloudsale.network;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MultipartBodySupport {

  public static MultipartBody.Part imagePart(File file) {
    return MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
  }

  public static RequestBody imageSpecial(File file) {

    MultipartBody.Builder builder = new MultipartBody.Builder();
    builder.setType(MultipartBody.FORM);
    // The isEnc field has no filename and carries the text value "1".
    builder.addFormDataPart("isEnc", null, RequestBody.create(MediaType.parse("text/*"), "1"));
    builder.addPart(imagePart(file));

    return builder.build();

  }

}
