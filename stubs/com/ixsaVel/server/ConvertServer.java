/*
 * Stand-in for the remote conversion service, which is not part of this project: serves
 * POST /IxsaVel/services/ConvertService with Axis 1.4's server engine and converts with
 * LibreOffice (soffice --headless --convert-to).
 */
package com.ixsaVel.server;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.providers.java.RPCProvider;
import org.apache.axis.server.AxisServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * 转换服务：Axis服务端引擎，由LibreOffice转换
 */
public class ConvertServer {

	public static final String PATH = "/IxsaVel/services/ConvertService";

	/**
	 * 启动服务，参数为端口（默认80）
	 */
	public static void main(String[] args) throws IOException {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
		System.out.println("ConvertService at http://localhost:" + server.getAddress().getPort() + PATH);
	}

	/**
	 * 在端口上启动服务（0为任意空闲端口）
	 */
	public static HttpServer start(int port) throws IOException {
		SOAPService service = new SOAPService(new RPCProvider());
		service.setOption("className", Operations.class.getName());
		service.setOption("allowedMethods", "*");
		service.setStyle(Style.WRAPPED);
		service.setUse(Use.LITERAL);
		service.getServiceDescription().setDefaultNamespace("http://service.ixsaVel.com");
		SimpleProvider config = new SimpleProvider();
		config.deployService("ConvertService", service);
		AxisServer engine = new AxisServer(config);

		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext(PATH, exchange -> handle(engine, exchange));
		server.start();
		return server;
	}

	private static void handle(AxisServer engine, HttpExchange exchange) throws IOException {
		MessageContext context = new MessageContext(engine);
		context.setRequestMessage(new Message(exchange.getRequestBody(), false,
				exchange.getRequestHeaders().getFirst("Content-Type"), null));
		Message response;
		int status = 200;
		try {
			context.setTargetService("ConvertService");
			engine.invoke(context);
			response = context.getResponseMessage();
		} catch (AxisFault fault) {
			response = new Message(fault);
			status = 500;
		}
		exchange.getResponseHeaders().set("Content-Type", response.getContentType(context.getSOAPConstants()));
		exchange.sendResponseHeaders(status, 0);
		try (OutputStream out = exchange.getResponseBody()) {
			response.writeTo(out);
		} catch (javax.xml.soap.SOAPException e) {
			throw new IOException(e);
		}
	}

	/**
	 * 服务端的四个操作，交给LibreOffice转换
	 */
	public static class Operations {

		public byte[] convertExcelToPdf(byte[] fileBytes, String fileName) throws Exception {
			return convert(fileBytes, fileName, "pdf");
		}

		public byte[] convertExcelToOds(byte[] fileBytes, String fileName) throws Exception {
			return convert(fileBytes, fileName, "ods");
		}

		public byte[] convertWordToPdf(byte[] fileBytes, String fileName) throws Exception {
			return convert(fileBytes, fileName, "pdf");
		}

		public byte[] convertWordToOdt(byte[] fileBytes, String fileName) throws Exception {
			return convert(fileBytes, fileName, "odt");
		}
	}

	/**
	 * 一次只转换一个文件：写入临时目录，运行soffice，返回生成的文件
	 */
	private static synchronized byte[] convert(byte[] fileBytes, String fileName, String format) throws Exception {
		File dir = Files.createTempDirectory("convert").toFile();
		File in = new File(dir, new File(fileName).getName());
		File out = new File(dir, "out");
		try {
			Files.write(in.toPath(), fileBytes);
			new ProcessBuilder("soffice", "--headless", "--convert-to", format,
					"--outdir", out.getPath(), in.getPath()).inheritIO().start().waitFor();
			File[] produced = out.listFiles();
			if (produced == null || produced.length == 0) {
				throw new Exception("LibreOffice produced no " + format + " from " + fileName);
			}
			return Files.readAllBytes(produced[0].toPath());
		} finally {
			delete(dir);
		}
	}

	private static void delete(File file) {
		File[] children = file.listFiles();
		for (int i = 0; children != null && i < children.length; i++) {
			delete(children[i]);
		}
		file.delete();
	}
}
