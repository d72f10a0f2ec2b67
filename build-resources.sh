#!/bin/bash
# Run by Maven (generate-sources). Unpacks the AARs that Maven copied to target/aar, puts their
# classes in target/classes, and has aapt make R for the app and each library and the resource
# apk that Robolectric reads. It also makes the image host replacement's certificate.
set -e
cd target
rm -rf aar-unpacked
mkdir -p aar-unpacked classes generated-sources/r
resources=() packages=()
for aar in aar/*.aar; do
  dir=aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -d classes; fi
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects the short form <id name="x"/>.
    find "$dir/res" -path '*/values*' -name '*.xml' \
      -exec sed -i -E 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' {} +
    resources+=(-S "$dir/res")
  fi
  packages+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
IFS=:
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${resources[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages[*]}" \
  -J generated-sources/r -F app.apk

if [ ! -f imagehost-trust.p12 ]; then
  keytool -genkeypair -keystore imagehost.p12 -storepass imagehost -alias imagehost -keyalg RSA \
    -dname CN=www.images.example -ext san=dns:www.images.example -validity 3650
  keytool -exportcert -keystore imagehost.p12 -storepass imagehost -alias imagehost -file imagehost.cer
  keytool -importcert -noprompt -keystore imagehost-trust.p12 -storepass imagehost -alias imagehost -file imagehost.cer
fi
