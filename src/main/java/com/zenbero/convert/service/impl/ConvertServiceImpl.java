package com.zenbero.convert.service.impl;

import com.zenbero.convert.service.IxsaVel;
import com.zenbero.convert.util.FileUtil;
import com.ixsaVel.service.ConvertService;
import com.ixsaVel.service.ConvertServiceServiceLocator;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

public class ConvertServiceImpl implements IxsaVel {

	/**
	 * Each instance keeps its own address, so constructing another ConvertServiceImpl leaves
	 * the endpoint of existing instances unchanged.
	 */
	public String SERVICE_ADDRESS;// WebService地址
	public ConvertServiceImpl(String wsAddress) {
		SERVICE_ADDRESS = wsAddress;
	}

	/** 
	 * 转换文件格式
	 * @param savePathFile: 报表临时文件路径（文件名为服务缓存流水号）
	 * @param outputPath: 输出文件路径 
	 * @param inFileType: 输入文件类型（word/excel）
	 * @param outFileType: 输出文件类型（odt/pdf/ods）
	 * @return
	 */
	public boolean convertRptFile(String savePathFile, String outputPath, String inFileType, String outFileType) {
		
		byte[] contents = null;// 转换文件内容
		
		// 读取公共服务缓存文件
		byte[] data = readFileToByte(savePathFile);
		
		// 获取文件名称
		String fileName = FileUtil.getFileName(savePathFile);
		
		// Type names must match exactly, including lowercase. Only these four pairs are handled;
		// any other pair returns false before anything is written.
		if ("word".equals(inFileType) && "odt".equals(outFileType)) {
			// word转odt
			contents = convertWordToOdt(data, fileName);
			
		} else if ("word".equals(inFileType) && "pdf".equals(outFileType)) {
			// word转pdf
			contents = convertWordToPdf(data, fileName);
			
		} else if ("excel".equals(inFileType) && "ods".equals(outFileType)) {
			// excel转ods
			contents = convertExcelToOds(data, fileName);
			
		}  else if ("excel".equals(inFileType) && "pdf".equals(outFileType)) {
			// excel转pdf
			contents = convertExcelToPdf(data, fileName);
			
		} else {
			return false;
		}
		
		// 输出文件
		// contents is null when the remote call failed; outputFile then writes nothing and
		// returns false.
		return outputFile(contents, outputPath);
	}
	
	/**
	 * 将excel转换为ods格式
	 * @param fileBytes：excel文件内容的二进制数组
	 * @param fileName: Excel文件名
	 * @return 转换文件内容的二进制数组
	 */
	public byte[] convertExcelToOds(byte[] fileBytes, String fileName) {
		
		try {			
			// A fresh locator is built per call so the current SERVICE_ADDRESS is used. The
			// address must be set before getConvertService, which reads it when creating the stub.
			ConvertServiceServiceLocator locator = new ConvertServiceServiceLocator();
			locator.setConvertServiceEndpointAddress(SERVICE_ADDRESS);
			ConvertService service = locator.getConvertService();
			
			// 调用WebService
			return service.convertExcelToOds(fileBytes, fileName);
			
		} catch (ServiceException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		// Service and remote errors are only printed, so callers get null instead of an exception.
		return null;		
	}
	
	/**
	 * 将Word转换为odt格式
	 * @param fileBytes：word文件内容的二进制数组
	 * @param fileName: Word文件名
	 * @return 转换文件内容的二进制数组
	 */
	public byte[] convertWordToOdt(byte[] fileBytes, String fileName) {
		
		try {			
			// Same pattern as convertExcelToOds: a fresh locator per call and null on failure.
			ConvertServiceServiceLocator locator = new ConvertServiceServiceLocator();
			locator.setConvertServiceEndpointAddress(SERVICE_ADDRESS);
			ConvertService service = locator.getConvertService();
			
			// 调用WebService
			return service.convertWordToOdt(fileBytes, fileName);
					
		} catch (ServiceException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;	
	}
	
	/**
	 * 将Word转换为Pdf格式
	 * @param fileBytes：word文件内容的二进制数组
	 * @param fileName: Word文件名
	 * @return 转换文件内容的二进制数组
	 */
	public byte[] convertWordToPdf(byte[] fileBytes, String fileName) {
		
		try {
			// Same pattern: the address is read per call and null is returned on failure.
			ConvertServiceServiceLocator locator = new ConvertServiceServiceLocator();
			locator.setConvertServiceEndpointAddress(SERVICE_ADDRESS);
			ConvertService service = locator.getConvertService();
			
			// 调用WebService
			return service.convertWordToPdf(fileBytes, fileName);
			
		} catch (ServiceException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 将Excel转换为Pdf格式
	 * @param fileBytes
	 * @param fileName
	 * @return
	 */
	public byte[] convertExcelToPdf(byte[] fileBytes, String fileName) {
		
		try {	
			// Same pattern: the address is read per call and null is returned on failure.
			ConvertServiceServiceLocator locator = new ConvertServiceServiceLocator();
			locator.setConvertServiceEndpointAddress(SERVICE_ADDRESS);
			ConvertService service = locator.getConvertService();
			
			// 调用WebService
			return service.convertExcelToPdf(fileBytes, fileName);
			
		} catch (ServiceException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/** 
	 * 文件转byte数组
	 * @param readFilePath 要读取的文件路径
	 * @return byte数组
	 */
	public byte[] readFileToByte(String readFilePath) {
		return FileUtil.readFileToByte(readFilePath);
	}	
	
	/**
	 * 文件输出
	 * @param fileBytes 文件的二进制数组
	 * @param outputFilePath 输出文件的路径
	 */	
	public boolean outputFile(byte[] fileBytes, String outputFilePath) {	
		return FileUtil.outputFile(fileBytes, outputFilePath);
	}
	
	
	/**
	 * 转换子文件名
	 * @param oldFileName 原文件名
	 * @param newSubFileName 新子文件名
	 * @return 新文件名
	 */
	public String changeSubFileName(String oldFileName, String newSubFileName) {
		return FileUtil.changeSubFileName(oldFileName, newSubFileName);
	}
}
