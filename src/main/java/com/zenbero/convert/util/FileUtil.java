package com.zenbero.convert.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * 文件工具类
 *
 */
public class FileUtil {

	/**
	 * 获取文件名称（路径的最后一部分）
	 * @param filePath 文件路径
	 * @return 文件名
	 */
	public static String getFileName(String filePath) {
		return new File(filePath).getName();
	}

	/**
	 * 文件转byte数组
	 * @param readFilePath 要读取的文件路径
	 * @return byte数组，出错时为null
	 */
	public static byte[] readFileToByte(String readFilePath) {
		try {
			return Files.readAllBytes(new File(readFilePath).toPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 文件输出
	 * @param fileBytes 文件的二进制数组（远程调用失败时为null）
	 * @param outputFilePath 输出文件的路径
	 * @return 成功为true，内容为null或写入失败为false
	 */
	public static boolean outputFile(byte[] fileBytes, String outputFilePath) {
		if (fileBytes == null) {
			return false;
		}
		try (FileOutputStream fos = new FileOutputStream(outputFilePath)) {
			fos.write(fileBytes);
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 转换子文件名：替换最后一个点起的后缀，没有点时追加
	 * @param oldFileName 原文件名
	 * @param newSubFileName 新子文件名（如".pdf"）
	 * @return 新文件名
	 */
	public static String changeSubFileName(String oldFileName, String newSubFileName) {
		int dot = oldFileName.lastIndexOf(".");
		return (dot < 0 ? oldFileName : oldFileName.substring(0, dot)) + newSubFileName;
	}
}
