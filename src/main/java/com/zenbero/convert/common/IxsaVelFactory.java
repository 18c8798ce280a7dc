package com.zenbero.convert.common;

import com.zenbero.convert.service.IxsaVel;
import com.zenbero.convert.service.impl.ConvertServiceImpl;

/**
 * 抽象类，用实例工厂来生成实例
 *
 */
public abstract class IxsaVelFactory {
	
	/**
	 * 获取ConvertService对象
	 * @param wsAddress
	 * @return
	 */
	public static IxsaVel getIxsaVelService(String wsAddress) {
		// Each call builds a new instance with its own endpoint address.
		return new ConvertServiceImpl(wsAddress);
	}
}
