/* Stand-in for the capture SDK's KYC info: the person (names, birth date)
 * and the metadata (the location, null when not provided). */
package l8;

import i8.Location;

import java.util.Date;

public final class KycInfo {
    private final Person person;
    private final Metadata metadata;

    public KycInfo(Person person, Metadata metadata) {
        this.person = person;
        this.metadata = metadata;
    }

    public Person getPerson() {
        return person;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public static final class Person {
        private final String firstName;
        private final String lastName;
        private final Date birthDate;

        public Person(String firstName, String lastName, Date birthDate) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.birthDate = birthDate;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public Date getBirthDate() {
            return birthDate;
        }
    }

    public static final class Metadata {
        private final Location location;

        public Metadata(Location location) {
            this.location = location;
        }

        public Location getLocation() {
            return location;
        }
    }
}
