package com.evnomex.proto;

/**
 * Looks up {@link JobStatus} values by number.
 */
final class JobStatusMap implements com.google.protobuf.Internal.EnumLiteMap {
	/**
	 * Returns null for numbers with no constant, as findValueByNumber then does too.
	 */
	public JobStatus forNumber(int value) {
		return JobStatus.forNumber(value);
	}

	@Override
	public com.google.protobuf.Internal.EnumLite findValueByNumber(int value) {
		return forNumber(value);
	}
}
