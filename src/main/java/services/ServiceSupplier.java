package services;

import supplier.ValueSupplier;

/** Supplies a system service (the ConnectivityManager), looked up once. */
public interface ServiceSupplier extends ValueSupplier {
}
