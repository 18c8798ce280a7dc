/*
 * Axis client service that creates ConvertServiceSoapBindingStub instances for the ConvertService
 * port. It holds a changeable endpoint address, which starts as a localhost URL, and a WSDD port
 * name that is set on each stub it creates. The no-argument getConvertService and getPort use
 * whatever address is current, so setConvertServiceEndpointAddress or setEndpointAddress has to be
 * called first to reach another host. "ConvertService" is the only port name it recognises.
 */
package com.ixsaVel.service;

import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;

public class ConvertServiceServiceLocator extends org.apache.axis.client.Service implements com.ixsaVel.service.ConvertServiceService {

	
	/**
	 * Uses Axis's default engine configuration.
	 */
	public ConvertServiceServiceLocator() {}


    public ConvertServiceServiceLocator(EngineConfiguration config) {
        super(config);
    }

    /**
     * Builds the service from a WSDL location and service name, passing both to the Axis base
     * class.
     */
    public ConvertServiceServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for ConvertService
    private java.lang.String ConvertService_address = "http://localhost/IxsaVel/services/ConvertService"; 

    /**
     * Returns the current address, including any change made through the setters.
     */
    public java.lang.String getConvertServiceAddress() {
        return ConvertService_address;
    }

    // The WSDD service name defaults to the port name.
    private java.lang.String ConvertServiceWSDDServiceName = "ConvertService";

    public java.lang.String getConvertServiceWSDDServiceName() {
        return ConvertServiceWSDDServiceName;
    }

    /**
     * Applies only to stubs created after this call; stubs that already exist keep their port
     * name.
     */
    public void setConvertServiceWSDDServiceName(java.lang.String name) {
        ConvertServiceWSDDServiceName = name;
    }

    /**
     * The address string is parsed again on every call, so a newly set address takes effect. A
     * malformed address is reported as ServiceException.
     */
    public com.ixsaVel.service.ConvertService getConvertService() throws ServiceException {
       java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(ConvertService_address);
        }
        catch (java.net.MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getConvertService(endpoint);
    }

    /**
     * An AxisFault during stub construction produces null instead of an exception, so callers must
     * check the result for null.
     */
    public com.ixsaVel.service.ConvertService getConvertService(java.net.URL portAddress) throws ServiceException {
        try {
        	// The stub is given this service, so it shares the locator's Axis configuration.
        	ConvertServiceSoapBindingStub _stub = new ConvertServiceSoapBindingStub(portAddress, this);
            _stub.setPortName(getConvertServiceWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            return null;
        }
    }

    public void setConvertServiceEndpointAddress(java.lang.String address) {
        ConvertService_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Accepts ConvertService or any subinterface of it. Any other type skips this block
            // and reaches the final throw.
            if (com.ixsaVel.service.ConvertService.class.isAssignableFrom(serviceEndpointInterface)) {
            	ConvertServiceSoapBindingStub _stub =
                    new ConvertServiceSoapBindingStub(new java.net.URL(ConvertService_address), this);
                _stub.setPortName(getConvertServiceWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Wraps any failure, such as a malformed address, in ServiceException.
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws ServiceException {
        // With no port name given, the lookup falls back to matching by interface.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        java.lang.String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the namespace of the QName makes no difference.
        if ("ConvertService".equals(inputPortName)) {
            return getConvertService();
        }
        else  {
            // For any other name, the stub is built by interface lookup and then tagged with the
            // requested port name.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName() {
        // A new QName with the fixed namespace and local name is created on each call.
        return new javax.xml.namespace.QName("http://service.ixsaVel.com", "ConvertServiceService");
    }

    /**
     * Built lazily by getPorts and reused by later calls.
     */
    private java.util.HashSet ports = null;

    public java.util.Iterator getPorts() {
        // Filled on the first call with a single entry, the ConvertService port.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://service.ixsaVel.com", "ConvertService"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws ServiceException {
        
// The comparison is exact and case-sensitive; any other name is rejected.
if ("ConvertService".equals(portName)) {
            setConvertServiceEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws ServiceException {
        // Only the local part of the QName is used to select the port.
        setEndpointAddress(portName.getLocalPart(), address);
    }

    
}
