/*
 * Declares the JAX-RPC service that supplies ConvertService stubs, either at the configured
 * address or at a URL the caller provides.
 */
package com.ixsaVel.service;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ConvertServiceService extends Service {
	
    public String getConvertServiceAddress();

    public com.ixsaVel.service.ConvertService getConvertService() throws ServiceException;

    public com.ixsaVel.service.ConvertService getConvertService(URL portAddress) throws ServiceException;
}
