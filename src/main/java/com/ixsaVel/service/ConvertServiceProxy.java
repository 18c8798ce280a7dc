/*
 * Wraps the Axis stub that ConvertServiceServiceLocator provides and forwards each of the four
 * conversion calls to it. It keeps _endpoint in step with the stub's
 * "javax.xml.rpc.service.endpoint.address" property. If a caller supplies an endpoint, that value
 * is pushed onto the stub; otherwise the stub's default address is read back into _endpoint. The
 * stub is built in the constructor, and any call that finds it null tries to build it again first.
 */
package com.ixsaVel.service;

/**
 * 代理服务端
 *
 */
public class ConvertServiceProxy implements com.ixsaVel.service.ConvertService {
	  /**
	   * Stays null until a caller supplies an address or initialisation reads it back from the
	   * stub.
	   */
	  private String _endpoint = null;
	  /**
	   * Remains null when the locator throws ServiceException or returns no stub.
	   */
	  private com.ixsaVel.service.ConvertService convertService = null;
	  
	  /**
	   * With no endpoint given, initialisation adopts the locator's default address.
	   */
	  public ConvertServiceProxy() {
		  _initConvertServiceProxy();
	  }
	  
	  /**
	   * The endpoint must be stored before initialisation, because initialisation is what copies
	   * it onto the stub.
	   */
	  public ConvertServiceProxy(String endpoint) {
		_endpoint = endpoint;
	    _initConvertServiceProxy();
	  }
	  
	  private void _initConvertServiceProxy() {
		try {
		  // Each attempt uses a new locator, so the stub always starts at the locator's default
		  // address.
		  convertService = (new com.ixsaVel.service.ConvertServiceServiceLocator()).getConvertService();
		  if (convertService != null) {
		    // A known endpoint overrides the stub's address; otherwise the stub's own address is
		    // copied into _endpoint.
		    if (_endpoint != null)
		      ((javax.xml.rpc.Stub)convertService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
		    else
		      _endpoint = (String)((javax.xml.rpc.Stub)convertService)._getProperty("javax.xml.rpc.service.endpoint.address");
		  }
		  
		}
		catch (javax.xml.rpc.ServiceException serviceException) {}
	  }
	  
	  public String getEndpoint() {
		  return _endpoint;
	  }
	  
	  /**
	   * If no stub exists yet, the address is only stored, and the next successful initialisation
	   * applies it.
	   */
	  public void setEndpoint(String endpoint) {
		_endpoint = endpoint;
	    if (convertService != null)
	      ((javax.xml.rpc.Stub)convertService)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
		
	  }
	  
	  public com.ixsaVel.service.ConvertService getConvertService() {
		  
	    if (convertService == null)
	      _initConvertServiceProxy();
	    return convertService;
	  }
	  
	  /**
	   * 将Excel文件转换为PDF文件格式
	   * 该方法用于将接收的Excel后缀文件转换为PDF后缀文件
	   * @param fileBytes 文件的二进制数组
	   * @param FileName 文件名（用于在转换的过程中标示转换文件，无实际意义）
	   * @return 返回的转换文件的二进制数组
	   */
	public byte[] convertExcelToPdf(byte[] fileBytes, String FileName) throws java.rmi.RemoteException {
	    // Retries stub creation when the constructor's attempt left it null, then delegates the
	    // call.
	    if (convertService == null)
	      _initConvertServiceProxy();
		return convertService.convertExcelToPdf(fileBytes, FileName);
	}
	
	/**
	 * Excel文件转ODS文件格式
	 * @param fileBytes
	 * @param FileName
	 * @return
	 * @throws java.rmi.RemoteException
	 */
	public byte[] convertExcelToOds(byte[] fileBytes, String FileName) throws java.rmi.RemoteException {
	    if (convertService == null)
	      _initConvertServiceProxy();
		return convertService.convertExcelToOds(fileBytes, FileName);
	}
	
	/**
	 * 将Word文件转换为PDF文件格式
	 * 该方法用于将接收的Word后缀文件转换为PDF后缀文件
	 * @param fileBytes 文件的二进制数组
	 * @param FileName 文件名（用于在转换的过程中标示转换文件，无实际意义）
	 * @return 返回的转换文件的二进制数组
	 */
	public byte[] convertWordToPdf(byte[] fileBytes, String FileName) throws java.rmi.RemoteException {
		if (convertService == null)
		      _initConvertServiceProxy();
			return convertService.convertWordToPdf(fileBytes, FileName);
	}
	
	
	/**
	 * Word文件转ODT文件格式
	 * @param fileBytes
	 * @param FileName
	 * @return
	 * @throws java.rmi.RemoteException
	 */
	public byte[] convertWordToOdt(byte[] fileBytes, String FileName) throws java.rmi.RemoteException {
		if (convertService == null)
		      _initConvertServiceProxy();
			return convertService.convertWordToOdt(fileBytes, FileName);
	}
	
}
