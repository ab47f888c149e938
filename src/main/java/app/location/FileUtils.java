/*
 * Stores app files under two folders of external storage, one for portraits and one for downloaded
 * updates. It creates folders and files, downloads a URL by GET into the update folder, saves a
 * bitmap as JPEG in the portrait folder, and reads or writes whole byte arrays. Errors are printed
 * and swallowed, so callers learn of failure only through return values: an int code, a null array
 * or an empty path.
 */
package app.location;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileUtils {

    /**
     * Both paths are built once, when the class loads, from the external storage root, and end
     * with a slash so names can be appended.
     */
    public static String portraitDir =  Environment.getExternalStorageDirectory()+"/KBand/Portrait/";
    public static String updateDir =  Environment.getExternalStorageDirectory()+"/KBand/Update/";
    public static final String TAG  = "c";

    public static void createSdDir(String name) {
        File dir = new File(portraitDir + name);
        // "mounted" is the external storage state when the volume can be read and written; in any
        // other state no folder is made. mkdirs returns false when the folder already exists.
        if(Environment.getExternalStorageState().equals("mounted")) {
            Log.e("c", "createSDDir:" + dir.getAbsolutePath());
            Log.e("c", "createSDDir:" + dir.mkdirs());
        }

    }

    /**
     * Deletes only plain files directly inside path. Subfolders, their contents and path itself
     * stay, and a missing path or one that can't be listed does nothing.
     */
    public static void deleteDir2(String path) {
        File dir = new File(path);
        if(dir.exists() && dir.isDirectory() && dir.listFiles() != null) {
            Log.e("c", "deleteDir()_______dir.exists() = " + dir.exists() + "______dir.isDirectory() = " + dir.isDirectory());
            int index = 0;

            File[] files;
            for(files = dir.listFiles(); index < files.length; ++index) {
                if(files[index].isFile()) {
                    files[index].delete();
                }
            }
        }

    }

    public static boolean isFile(String path) {
        // Null and empty paths give false without touching the file system.
        if(TextUtils.isEmpty(path)) {
            return false;
        } else {
            File file = new File(path);
            // A path that names a directory gives false.
            return file.isFile() && file.exists()?true:false;
        }
    }

    public static File createFile(String dirPath, String fileName) throws IOException {
        File file = new File(dirPath);
        if(!file.exists()) {
            file.mkdirs();
        }

        String filePath = file.getAbsolutePath() + "/" + fileName;
        file = new File(filePath);
        // createNewFile returns false and leaves the file as it is when it already exists, so
        // existing content is kept; that result is ignored.
        file.createNewFile();
        Log.e("c", "创建文件路径:" + filePath);
        return file;
    }

    /**
     * Returns 0 on success, on a non-200 response (nothing is written) and when an exception is
     * caught. It returns 1 only when closing the output stream fails, since the return in finally
     * replaces any earlier one.
     */
    public static int downloadFile(String url, String fileName) {
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        HttpURLConnection connection = null;

        try {
            URL downloadUrl = new URL(url);
            connection = (HttpURLConnection)downloadUrl.openConnection();
            connection.setRequestMethod("GET");
            // Only the connect timeout is set; reading the body has no timeout here.
            connection.setConnectTimeout(6000);
            Log.e(TAG, "downloadFile: Code = " + connection.getResponseCode());
            if(connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                File file = createFile(updateDir, fileName);
                outputStream = new FileOutputStream(file);
                // Copies 1 KB at a time until read returns -1 at the end of the body.
                byte[] buffer = new byte[1024];

                int read;
                while((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
            }

            return 0;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(connection != null) {
                connection.disconnect();
            }

            try {
                if(outputStream != null) {
                    outputStream.close();
                }

                System.out.println("success");
            } catch (IOException e) {
                System.out.println("fail");
                e.printStackTrace();
                return 1;
            }

        }

        return 0;
    }

    public static void saveBitmap(Bitmap bitmap, String name) {
        Log.v("c", "保存头像!");
        FileOutputStream outputStream = null;

        try {
            // isFile("") is always false, so createSdDir("") runs every time and makes the
            // portrait folder itself.
            if(!isFile("")) {
                createSdDir("");
            }

            // The name gets a ".JPEG" suffix; an existing file is truncated by the output stream
            // and overwritten.
            File file = new File(portraitDir, name + ".JPEG");
            if(!file.exists()) {
                file.createNewFile();
            }

            outputStream = new FileOutputStream(file);
            // Quality 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.flush();
            Log.v("c", "头像已保存!");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Reads the whole file into memory. Returns null when file isn't a plain file or when reading
     * fails.
     */
    public static byte[] readFileBytes(File file) {
        byte[] result = null;
        if(file.isFile()) {
            FileInputStream inputStream = null;
            try {
                byte[] buffer = new byte[1024];
                inputStream = new FileInputStream(file);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                int read = 0;

                while(true) {
                    read = inputStream.read(buffer);
                    if(read == -1) {
                        // result is set only at end of stream, so a read error leaves it null.
                        result = outputStream.toByteArray();
                        break;
                    }

                    outputStream.write(buffer, 0, read);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if(inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            System.out.println("文件不存在！");
        }

        return result;
    }

    /**
     * Writes data to dirPath/fileName, replacing any earlier content, and returns that path, or an
     * empty string when any step throws.
     */
    public static String writeBytesToFile(byte[] data, String dirPath, String fileName) {
        String filePath = "";
        FileOutputStream fileStream = null;
        BufferedOutputStream bufferedStream = null;

        try {
            File dir = new File(dirPath);
            if(!dir.exists() && dir.isDirectory()) {
                dir.mkdirs();
            }

            // This path is returned unless the write below fails.
            filePath = dirPath + "/" + fileName;
            if(!isFile(filePath)) {
                // createFile also makes the missing folders, so the stream below can open the
                // file.
                createFile(dirPath, fileName);
            }

            File file = new File(filePath);
            fileStream = new FileOutputStream(file);
            bufferedStream = new BufferedOutputStream(fileStream);
            bufferedStream.write(data);
            bufferedStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
            filePath = "";
        } finally {
            if(bufferedStream != null) {
                try {
                    bufferedStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return filePath;
    }
}
