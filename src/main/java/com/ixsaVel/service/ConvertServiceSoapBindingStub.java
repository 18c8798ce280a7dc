/*
 * Client for a SOAP 1.1 document/literal wrapped conversion service with four operations, each
 * sending file bytes plus a file name and getting converted bytes back. Every public method passes
 * only its operation name to invoke. invoke builds a new Call for each request, described by an
 * OperationDesc from operation(name) and aimed at the URL that the constructor stored in
 * cachedEndpoint. The inherited Stub's timeout, headers and attachments are applied to that Call,
 * and a fault returned as a RemoteException is rethrown instead of being converted to byte[].
 */
package com.ixsaVel.service;

import java.rmi.RemoteException;

import javax.xml.namespace.QName;

import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;

/**
 * ConvertService的SOAP客户端桩（document/literal wrapped）
 *
 */
public class ConvertServiceSoapBindingStub extends org.apache.axis.client.Stub implements com.ixsaVel.service.ConvertService {

	/**
	 * Qualifies the operation wrapper, both parameter elements and the return element, so it has
	 * to agree with the namespace the server expects for them.
	 */
	private static final String NS = "http://service.ixsaVel.com";
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	public ConvertServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
		// A null service is replaced by a default Axis Service, so _createCall in invoke always
		// has a service to create calls from.
		super.service = service != null ? service : new org.apache.axis.client.Service();
		// Only stored here; nothing connects until an operation runs, and a null URL makes invoke
		// throw NoEndPointException.
		super.cachedEndpoint = endpointURL;
	}

	/**
	 * 操作描述：fileBytes(base64Binary)、fileName(string)，返回&lt;操作名&gt;Return(base64Binary)
	 */
	private static OperationDesc operation(String name) {
		// A new description is built for every call, e.g. name "convertWordToPdf" gives the
		// wrapper {NS}convertWordToPdf and the return element {NS}convertWordToPdfReturn.
		OperationDesc oper = new OperationDesc();
		oper.setName(name);
		// The two false flags keep both parameters in the SOAP body, not in headers; the order of
		// addParameter calls fixes the order of the argument array in invoke.
		oper.addParameter(new ParameterDesc(new QName(NS, "fileBytes"), ParameterDesc.IN, new QName(XSD, "base64Binary"), byte[].class, false, false));
		oper.addParameter(new ParameterDesc(new QName(NS, "fileName"), ParameterDesc.IN, new QName(XSD, "string"), String.class, false, false));
		oper.setReturnType(new QName(XSD, "base64Binary"));
		oper.setReturnClass(byte[].class);
		oper.setReturnQName(new QName(NS, name + "Return"));
		// Wrapped style puts the parameters as child elements of one element named after the
		// operation.
		oper.setStyle(Style.WRAPPED);
		oper.setUse(Use.LITERAL);
		return oper;
	}

	/**
	 * 调用当前地址（cachedEndpoint）上的操作，SOAP Fault以RemoteException抛出
	 */
	private byte[] invoke(String name, byte[] fileBytes, String fileName) throws RemoteException {
		if (super.cachedEndpoint == null) {
			throw new NoEndPointException();
		}
		Call _call;
		try {
			// ServiceException is wrapped in AxisFault, a RemoteException, so invoke only declares
			// RemoteException.
			_call = super._createCall();
		} catch (javax.xml.rpc.ServiceException e) {
			throw new AxisFault("Failure trying to get the Call object", e);
		}
		_call.setTargetEndpointAddress(super.cachedEndpoint);
		// Without a timeout set on the stub, the Call keeps its own default.
		if (super.cachedTimeout != null) {
			_call.setTimeout(super.cachedTimeout);
		}
		_call.setOperation(operation(name));
		_call.setUseSOAPAction(true);
		// The SOAPAction header is sent but left empty.
		_call.setSOAPActionURI("");
		_call.setEncodingStyle(null);
		// Literal use sends no xsi:type attributes on the elements.
		_call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
		// With multi-refs off, values are written inline, not as href references.
		_call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
		_call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
		// Must equal the wrapper element name from operation(name), or request and description
		// disagree.
		_call.setOperationName(new QName(NS, name));
		setRequestHeaders(_call);
		setAttachments(_call);
		// Argument order matches the parameter order declared in operation(name).
		Object _resp = _call.invoke(new Object[] {fileBytes, fileName});
		// A fault handed back as the result object is rethrown so the caller sees an exception
		// rather than a wrong-typed value.
		if (_resp instanceof RemoteException) {
			throw (RemoteException) _resp;
		}
		extractAttachments(_call);
		// The decoded response is coerced to byte[] before it is returned.
		return (byte[]) org.apache.axis.utils.JavaUtils.convert(_resp, byte[].class);
	}

	/**
	 * The four public methods differ only in the operation name passed on, which has to match the
	 * server's operation name.
	 */
	public byte[] convertExcelToPdf(byte[] fileBytes, String fileName) throws RemoteException {
		return invoke("convertExcelToPdf", fileBytes, fileName);
	}

	public byte[] convertExcelToOds(byte[] fileBytes, String fileName) throws RemoteException {
		return invoke("convertExcelToOds", fileBytes, fileName);
	}

	public byte[] convertWordToPdf(byte[] fileBytes, String fileName) throws RemoteException {
		return invoke("convertWordToPdf", fileBytes, fileName);
	}

	public byte[] convertWordToOdt(byte[] fileBytes, String fileName) throws RemoteException {
		return invoke("convertWordToOdt", fileBytes, fileName);
	}
}
