/*
 * Starts one SOAP server on a free port before all tests, reads a Word and an Excel fixture, and
 * stops the server afterwards; every test shares that address and those bytes. Results are checked
 * by file signature: a PDF by its first four bytes, an ODF file by the mimetype entry inside its
 * zip. Tests cover the factory's service with its conversions, file helpers, convertRptFile and
 * unreachable address, then the proxy's endpoint switching and the locator's port lookup.
 */
package com.zenbero.convert;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.zip.ZipInputStream;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ixsaVel.server.ConvertServer;
import com.ixsaVel.service.ConvertService;
import com.ixsaVel.service.ConvertServiceProxy;
import com.ixsaVel.service.ConvertServiceServiceLocator;
import com.sun.net.httpserver.HttpServer;
import com.zenbero.convert.common.IxsaVelFactory;
import com.zenbero.convert.service.IxsaVel;

/**
 * Every job through the factory, the proxy and the locator, against the stand-in server in stubs/.
 */
public class IxsaVelTest {

	/**
	 * As a class rule, one temporary folder serves all tests and is deleted after the last one.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	private static HttpServer server;
	private static String address;
	private static byte[] doc;
	private static byte[] xls;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the server bind any free port, and the address is built from the port it
		// actually got.
		server = ConvertServer.start(0);
		address = "http://localhost:" + server.getAddress().getPort() + ConvertServer.PATH;
		doc = Files.readAllBytes(new File("src/test/resources/report.doc").toPath());
		xls = Files.readAllBytes(new File("src/test/resources/sheet.xls").toPath());
	}

	@AfterClass
	public static void stopServer() {
		server.stop(0);
	}

	private static void assertPdf(byte[] bytes) {
		// A null result or one shorter than four bytes fails here with an exception, not an
		// assertion message.
		assertEquals("%PDF", new String(bytes, 0, 4));
	}

	/** The mimetype entry of an ODF file. */
	private static String odfType(byte[] bytes) throws Exception {
		// Skips entries until "mimetype"; a zip without it makes getNextEntry return null and the
		// loop throw. The Scanner returns the first token of that entry's text.
		ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes));
		while (!zip.getNextEntry().getName().equals("mimetype")) {
		}
		return new Scanner(zip).next();
	}

	private static File serialFile(byte[] bytes) throws Exception {
		// TemporaryFolder picks the name, so it has nothing to do with the fixture's original
		// name.
		File file = tmp.newFile();
		Files.write(file.toPath(), bytes);
		return file;
	}

	@Test
	public void convertRptFileConvertsAFileWithNoExtension() throws Exception {
		File out = new File(tmp.getRoot(), "out.ods");
		assertTrue(IxsaVelFactory.getIxsaVelService(address).convertRptFile(serialFile(xls).getPath(), out.getPath(), "excel", "ods"));
		assertEquals("application/vnd.oasis.opendocument.spreadsheet", odfType(Files.readAllBytes(out.toPath())));
	}

	@Test
	public void convertRptFileRefusesOtherPairs() throws Exception {
		File out = new File(tmp.getRoot(), "refused.odt");
		// Excel to odt matches none of the four service operations, so the call returns false and
		// no output file may appear.
		assertFalse(IxsaVelFactory.getIxsaVelService(address).convertRptFile(serialFile(xls).getPath(), out.getPath(), "excel", "odt"));
		assertFalse(out.exists());
	}

	@Test
	public void convertWordToPdf() {
		assertPdf(IxsaVelFactory.getIxsaVelService(address).convertWordToPdf(doc, "report.doc"));
	}

	@Test
	public void convertWordToOdt() throws Exception {
		assertEquals("application/vnd.oasis.opendocument.text", odfType(IxsaVelFactory.getIxsaVelService(address).convertWordToOdt(doc, "report.doc")));
	}

	@Test
	public void convertExcelToOds() throws Exception {
		assertEquals("application/vnd.oasis.opendocument.spreadsheet", odfType(IxsaVelFactory.getIxsaVelService(address).convertExcelToOds(xls, "sheet.xls")));
	}

	@Test
	public void convertExcelToPdf() {
		assertPdf(IxsaVelFactory.getIxsaVelService(address).convertExcelToPdf(xls, "sheet.xls"));
	}

	@Test
	public void fileHelpers() throws Exception {
		IxsaVel service = IxsaVelFactory.getIxsaVelService(address);
		String path = new File(tmp.getRoot(), "copy.doc").getPath();
		assertTrue(service.outputFile(doc, path));
		assertArrayEquals(doc, service.readFileToByte(path));
		assertEquals("a.b.pdf", service.changeSubFileName("a.b.doc", ".pdf"));
		// A name with no dot gets the suffix appended, not substituted.
		assertEquals("20160615180014.pdf", service.changeSubFileName("20160615180014", ".pdf"));
	}

	@Test
	public void eachServiceKeepsItsAddressAndAFailedCallWritesNothing() throws Exception {
		IxsaVel running = IxsaVelFactory.getIxsaVelService(address);
		int closedPort;
		// Binding port 0 and closing the socket at once gives a port that is most likely free, so
		// calls to it fail to connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		IxsaVel unreachable = IxsaVelFactory.getIxsaVelService("http://localhost:" + closedPort + ConvertServer.PATH);
		File out = new File(tmp.getRoot(), "unreachable.pdf");
		// A failed remote call gives null instead of throwing; convertRptFile then reports false
		// and leaves no file.
		assertNull(unreachable.convertWordToPdf(doc, "report.doc"));
		assertFalse(unreachable.convertRptFile(serialFile(doc).getPath(), out.getPath(), "word", "pdf"));
		assertFalse(out.exists());
		// The first service still reaches the running server after the unreachable one was created
		// and used.
		assertPdf(running.convertWordToPdf(doc, "report.doc"));
	}

	@Test
	public void proxySendsLaterCallsToTheNewEndpoint() throws Exception {
		ConvertServiceProxy proxy = new ConvertServiceProxy();
		// Before setEndpoint the proxy points at this fixed address, where no server runs during
		// the test.
		assertEquals("http://localhost/IxsaVel/services/ConvertService", proxy.getEndpoint());
		proxy.setEndpoint(address);
		assertPdf(proxy.convertWordToPdf(doc, "report.doc"));
	}

	/**
	 * A server-side fault has to reach the caller as a RemoteException, not as null bytes.
	 */
	@Test(expected = java.rmi.RemoteException.class)
	public void serverFaultReachesTheCallerAsRemoteException() throws Exception {
		// an empty file name can't be written on the server
		new ConvertServiceProxy(address).convertWordToPdf(doc, "");
	}

	@Test
	public void locatorGivesPortsAtTheAddressSet() throws Exception {
		ConvertServiceServiceLocator locator = new ConvertServiceServiceLocator();
		// Port name in the service namespace; setEndpointAddress is keyed by it.
		QName port = new QName("http://service.ixsaVel.com", "ConvertService");
		locator.setEndpointAddress(port, address);
		assertPdf(((ConvertService) locator.getPort(ConvertService.class)).convertExcelToPdf(xls, "sheet.xls"));
		// getPort(QName, null) gives a JAX-RPC stub whose endpoint property equals the address set
		// above.
		assertEquals(address, ((javax.xml.rpc.Stub) locator.getPort(port, null))._getProperty("javax.xml.rpc.service.endpoint.address"));
		assertEquals(port, locator.getPorts().next());
		assertEquals(new QName("http://service.ixsaVel.com", "ConvertServiceService"), locator.getServiceName());
	}

	@Test(expected = ServiceException.class)
	public void locatorRefusesAnUnknownPortName() throws Exception {
		// The String overload accepts only the known port name; anything else throws
		// ServiceException.
		new ConvertServiceServiceLocator().setEndpointAddress("OtherService", address);
	}
}
