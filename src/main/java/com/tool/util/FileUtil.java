/*
 * Creates data files under a directory and writes UTF-8 text to a path, either replacing the
 * content or appending to it. createDataFile returns the absolute path, which writeFile can then
 * take.
 */
package com.tool.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 文件读写
 */
public class FileUtil {

    /**
     * 在目录 dir 下创建文件 fileName(目录不存在时一并创建), 返回文件路径
     */
    public static String createDataFile(String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        try {
            // createNewFile leaves an existing file as it is. An IOException is only printed, and
            // the path is returned either way.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * 把 content 写入 path, append 为 true 时追加到末尾
     */
    public static void writeFile(String path, String content, boolean append) throws IOException {
        Writer writer = new OutputStreamWriter(new FileOutputStream(path, append), "UTF-8");
        try {
            writer.write(content);
        } finally {
            writer.close();
        }
    }
}
