package com.torvatix.yuuko.Bean.details;

/**
 * Reply of the OCR business-token request; RealNameActivity reads only its errno, no field.
 */
public class BizTokenBean {
}
