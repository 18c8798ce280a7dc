package com.zenbero.convert.service;

/**
 * Report format conversion. convertRptFile combines readFileToByte, one of the four convert
 * methods and outputFile. The byte-array methods hold the whole file in memory and return the
 * converted content.
 */
public interface IxsaVel {

	/** 
	 * 转换文件格式
	 * @param savePathFile: 报表临时文件路径（文件名为服务缓存流水号 ）
	 * @param outputPath: 输出文件路径 
	 * @param inFileType: 输入文件类型（word/excel）
	 * @param outFileType: 输出文件类型（odt/pdf/ods）
	 * @return
	 */
	public boolean convertRptFile(String savePathFile, String outputPath, String inFileType, String outFileType); 
	
	/**
	 * 将excel转换为ods格式
	 * @param fileBytes：excel文件内容byte数组
	 * @param fileName: Excel文件名
	 * @return 
	 */
	public byte[] convertExcelToOds(byte[] fileBytes, String fileName);
	
	/**
	 * 将Word转换为odt格式
	 * @param fileBytes
	 * @param fileName
	 * @return
	 */
	public byte[] convertWordToOdt(byte[] fileBytes, String fileName);
	
	/**
	 * 将Word转换为Pdf格式
	 * @param fileBytes
	 * @param fileName
	 * @return
	 */
	public byte[] convertWordToPdf(byte[] fileBytes, String fileName);
	
	/**
	 * 将Excel转换为Pdf格式
	 * @param fileBytes
	 * @param fileName
	 * @return
	 */
	public byte[] convertExcelToPdf(byte[] fileBytes, String fileName);
	
	/**
	 * 文件转byte数组
	 * @param readFilePath
	 * @return
	 */
	public byte[] readFileToByte(String readFilePath);
	
	/**
	 * 文件输出
	 * @param fileBytes
	 * @param outputFilePath
	 * @return
	 */
	public boolean outputFile(byte[] fileBytes, String outputFilePath);
	
	/**
	 * 转换子文件名
	 * @param oldFileName
	 * @param newSubFileName
	 * @return
	 */
	public String changeSubFileName(String oldFileName, String newSubFileName);
}
