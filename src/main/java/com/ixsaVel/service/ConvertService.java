package com.ixsaVel.service;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Remote 是java RMI的标记接口(标识可远程访问的接口)
 *
 */
public interface ConvertService extends Remote {
	
	/**
	 * 将Excel文件转换为PDF文件格式
	 * @param fileBytes
	 * @return
	 * @throws RemoteException
	 */
	public byte[] convertExcelToPdf(byte[] fileBytes, String fileName)  throws RemoteException;
	
	/**
	 * 将excel转换为ods格式
	 * @param fileBytes：excel文件内容的二进制数组
	 * @param fileName: Excel文件名
	 * @return 转换文件内容的二进制数组
	 */
	public byte[] convertExcelToOds(byte[] fileBytes, String fileName)  throws RemoteException;
	
	/**
	 * 将Word转换为pdf格式
	 * @param fileBytes：word文件内容的二进制数组
	 * @param fileName: Word文件名
	 * @return 转换文件内容的二进制数组
	 */
	public byte[] convertWordToPdf(byte[] fileBytes, String fileName)  throws RemoteException;
	
	/**
	 * 将Word转换为odt格式
	 * @param fileBytes：word文件内容的二进制数组
	 * @param fileName: Word文件名
	 * @return 转换文件内容的二进制数组
	 */
	public byte[] convertWordToOdt(byte[] fileBytes, String fileName)  throws RemoteException;
}
