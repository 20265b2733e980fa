package com.belravel.utils.exception;

/**
 * The checked exception of every part; its code tells the cause: 2001 socket error, 2002 no
 * broadcast address, 9999 other I/O.
 */
public class SiDCException extends Exception {

	private static final long serialVersionUID = 4316587293245801157L;

	private final int code;

	public SiDCException(int code, String message){
		super(message);
		this.code = code;
	}

	public SiDCException(int code, String message, Throwable cause){
		super(message, cause);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
