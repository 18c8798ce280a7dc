/*
 * Reads a Word file from a fixed local folder into memory and sends its bytes and name to the
 * remote conversion service through the Axis locator. It then writes the returned PDF bytes to an
 * output folder, under the same base name with a .pdf extension. A failed service lookup, a
 * missing file or any other I/O error prints a stack trace and ends main without writing output.
 */
package com.ixsaVel.client;

import com.ixsaVel.service.ConvertService;
import com.ixsaVel.service.ConvertServiceServiceLocator;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.rpc.ServiceException;

/**
 * Word转PDF 测试
 *
 */
public class ConvertTest {

	public static void main(String[] args) {
		
		// FileNotFoundException is a subclass of IOException, so its catch block has to come
		// before the IOException one or the code will not compile.
		try {		
			
			// Word文件路径
			String wordName = "Licence_20160615180014.doc";			
			// The folder string must end with a slash, because the file name is appended to it
			// directly.
			String wordPath = "D:/J089/J117_\ufffd\u8cca\ufffd/jodConver-workspace/IxsaVelClient/word/";
			// 读取Word文件转为byte数组
			byte[] fileBytes = readFile(wordPath + wordName);

			// The no-argument locator keeps its built-in localhost address, so the request goes to
			// that endpoint.
			ConvertServiceServiceLocator locator = new ConvertServiceServiceLocator();
			ConvertService service = locator.getConvertService();
			// The whole document travels as one byte array in a single call, together with its
			// name, and the converted file comes back the same way.
			byte[] retBytes = service.convertWordToPdf(fileBytes, wordName);

			// 输出PDF文件
			String newFileName = changeSubFileName(wordName, ".pdf");
			String outputPath = "D:/J089/J117_\ufffd\u8cca\ufffd/jodConver-workspace/IxsaVelClient/outputFolder/" + newFileName;
			// FileOutputStream creates the target file, or truncates it if it already exists.
			FileOutputStream fos = new FileOutputStream(outputPath);
			BufferedOutputStream outputStream = new BufferedOutputStream(fos);
			outputStream.write(retBytes);
			// Closing flushes the buffered stream; without it, bytes still in the buffer would
			// never reach the file.
			outputStream.close();
			
		} catch (ServiceException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}				
	}
	
	/**
	 * 文件名重命名
	 * @param oldFileName
	 * @param subFileName
	 * @return
	 */
	private static String changeSubFileName(String oldFileName,
			String subFileName) {
		
		// 转换文件名
		// Cuts at the last dot, so "a.b.doc" becomes "a.b.pdf". A name without a dot makes
		// lastIndexOf return -1, and substring then throws.
		return oldFileName.substring(0, oldFileName.lastIndexOf("."))
								+ subFileName;
	}

	/**
	 * 以字节为单位读取文件，常用于读二进制文件，如图片、声音、影像等文件。
	 * @param fileName
	 */
	public static byte[] readFile(String fileName) throws IOException{
		File file = new File(fileName);
		FileInputStream fis = new FileInputStream(file);
		BufferedInputStream inputStream = new BufferedInputStream(fis);
		// The array is sized from the file's length at this moment, cast to int.
		byte[] fileBytes = new byte[(int) file.length()];
		inputStream.read(fileBytes); // 一次读入
		inputStream.close();
		return fileBytes;
	}
}
